// Stands in for the payment SDK's button and text composables and the clickable modifier's factory (invented components.* names).
package components

import androidx.compose.runtime.Composer
import interaction.InteractionTracker

object CommonComponents {
    fun renderButton(vararg args: Any?) = Composer.record("renderButton", args)
    fun renderText(vararg args: Any?) = Composer.record("renderText", args)
}

/** The factory of a clickable modifier: its interaction source, indication and the click [onClick]. */
class ClickableModifierLambda(
    @JvmField val interaction: InteractionTracker,
    @JvmField val indication: Any?,
    @JvmField val onClick: Any,
    @JvmField val kind: Int,
)
