// Stand-in for the UI toolkit's size-changed modifier: keeps the callback that the layout calls with each new size.
package androidx.compose.ui.layout

import modifier.Element
import modifier.UiModifier

object a_2 {
    /**
     * Never calls the callback, where Compose calls it with each new size.
     */
    @JvmStatic
    fun e(modifier: UiModifier, onSizeChanged: Function1<*, *>): UiModifier = modifier.then(Element("onSizeChanged", listOf(onSizeChanged)))
}
