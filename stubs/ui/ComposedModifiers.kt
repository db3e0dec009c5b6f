// Stands in for the UI toolkit's composed modifier (invented ui.ComposedModifiers): adds an element that holds its factory.
package ui

import modifier.Element
import modifier.UiModifier

object ComposedModifiers {
    fun composed(modifier: UiModifier, inspector: Any?, factory: Any?): UiModifier = modifier.then(Element("composed", listOf(factory)))
}
