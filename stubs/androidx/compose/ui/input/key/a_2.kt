// Stands in for the UI toolkit's key-event modifier (obfuscated key.a_2.b).
package androidx.compose.ui.input.key

import modifier.Element
import modifier.UiModifier

object a_2 {
    fun b(modifier: UiModifier, onKeyEvent: Any): UiModifier = modifier.then(Element("onKeyEvent", listOf(onKeyEvent)))
}
