// Stand-in for the payment form's element composable: draws a field with its modifier and focus directions.
package formelements

import androidx.compose.runtime.Composer
import formfields.FieldIdentifier
import formfields.SectionItem

object FormElementRenderer {
    /** Focus directions as the toolkit numbers them: 1 next, 3 left, 4 right, 5 up, 6 down. */
    @JvmStatic
    fun renderElement(
        enabled: Boolean,
        element: SectionItem,
        modifier: modifier.UiModifier?,
        hiddenIdentifiers: Set<*>,
        lastTextFieldIdentifier: FieldIdentifier,
        nextFocusDirection: Int,
        previousFocusDirection: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.emit("FormElement", element.getIdentifier(), modifier, nextFocusDirection, previousFocusDirection, enabled)
    }
}
