// Stand-in for the UI toolkit's background modifier.
package androidx.compose.foundation

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun b(modifier: UiModifier, color: Long, shape: Any): UiModifier = modifier.then(Element("background", listOf(color, shape)))
}
