// Stands in for the UI toolkit's focus modifiers (obfuscated focus.a_2): focus requester [b], focus changed [c], focus event [d].
package androidx.compose.ui.focus

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun b(modifier: UiModifier, requester: q0.t_2): UiModifier = modifier.then(Element("focusRequester", listOf(requester)))

    @JvmStatic
    fun c(modifier: UiModifier, onFocusChanged: Any): UiModifier = modifier.then(Element("onFocusChanged", listOf(onFocusChanged)))

    @JvmStatic
    fun d(modifier: UiModifier, onFocusEvent: Any): UiModifier = modifier.then(Element("onFocusEvent", listOf(onFocusEvent)))
}
