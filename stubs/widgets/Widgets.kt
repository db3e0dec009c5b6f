// Stands in for the UI toolkit's border modifier and the payment UI's indicator (records its call).
package widgets

import androidx.compose.runtime.Composer
import modifier.Element
import modifier.UiModifier

object BorderModifiers {
    /**
     * Only appends a recorded element; Compose's border modifier also draws the stroke.
     */
    fun border(modifier: UiModifier, width: Float, brush: Any?, shape: Any?): UiModifier =
        modifier.then(Element("border", listOf(width, brush, shape)))
}

object ProgressIndicator {
    fun Indicator(vararg args: Any?) = Composer.record("Indicator", args)
}
