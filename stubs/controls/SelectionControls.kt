// Stands in for the UI toolkit's tri-state checkbox composables and their colors: records each call.
package controls

import androidx.compose.runtime.Composer
import interaction.InteractionTracker
import modifier.UiModifier
import toggle.ToggleValue

class SelectionColors

object SelectionControls {
    /**
     * Only records the call, unlike Material's TriStateCheckbox, which draws itself and calls
     * onClick on a tap.
     */
    @JvmStatic
    fun SelectionControl(
        value: ToggleValue,
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        interaction: InteractionTracker,
        colors: SelectionColors,
        composer: Composer,
        changed: Int,
    ) = composer.emit("SelectionControl", value, onClick, modifier, enabled, interaction, colors)

    @JvmStatic
    fun SelectionIndicator(
        enabled: Boolean,
        value: ToggleValue,
        modifier: UiModifier,
        colors: SelectionColors,
        composer: Composer,
        changed: Int,
    ) = composer.emit("SelectionIndicator", enabled, value, modifier, colors)
}
