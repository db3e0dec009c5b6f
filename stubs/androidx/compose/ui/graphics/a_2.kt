// Stands in for the UI toolkit's graphics-layer modifier (obfuscated androidx.compose.ui.graphics.a_2).
package androidx.compose.ui.graphics

import modifier.Element
import modifier.UiModifier

object a_2 {
    /** [modifier] followed by a graphics layer that [block] sets up. */
    fun a(modifier: UiModifier, block: Function1<*, *>): UiModifier = modifier.then(Element("graphicsLayer", listOf(block)))
}
