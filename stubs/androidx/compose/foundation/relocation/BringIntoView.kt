// Stands in for the UI toolkit's bring-into-view modifier (obfuscated relocation.a_2.a).
package androidx.compose.foundation.relocation

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun a(modifier: UiModifier, requester: K.c_2): UiModifier = modifier.then(Element("bringIntoViewRequester", listOf(requester)))
}
