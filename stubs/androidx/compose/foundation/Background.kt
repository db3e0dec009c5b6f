// Stand-in for the UI toolkit's background and clickable modifiers.
package androidx.compose.foundation

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun b(modifier: UiModifier, color: Long, shape: Any): UiModifier = modifier.then(Element("background", listOf(color, shape)))
}

object c_2 {
    /** [modifier] that runs [onClick] when clicked. */
    @JvmStatic
    fun c(modifier: UiModifier, enabled: Boolean, label: String?, onClick: () -> Unit, defaults: Int): UiModifier =
        modifier.then(Element("clickable", listOf(onClick)))
}
