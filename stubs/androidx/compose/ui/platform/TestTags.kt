// Stands in for the UI toolkit's test-tag modifier (obfuscated platform.a_2.a).
package androidx.compose.ui.platform

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun a(modifier: UiModifier, tag: String): UiModifier = modifier.then(Element("testTag", listOf(tag)))
}
