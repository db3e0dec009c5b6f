/*
 * Restarts a form section's composition, choosing the item list or the field row by kind and
 * passing the captured arguments to the matching bridge helper.
 */
package lambdas

import androidx.compose.runtime.Composer
import composestate.StateSupport
import formfields.FieldIdentifier
import formfields.RowController
import paymentforms.SectionController

/** Composes a form section again: its items for [kind] 5, a row of its fields for [kind] 8. */
class FormSectionRestarter(
    private val enabled: Boolean,
    private val controller: Any,
    private val hiddenIdentifiers: Set<*>,
    private val lastTextFieldIdentifier: FieldIdentifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The saved flags with bit 0 set are used, not the flags the restart passes in.
        val dirty = StateSupport.updateChangedFlags(changed or 1)
        // Every kind other than 5 takes the row path, and the controller cast throws if its type
        // does not match.
        if (kind == 5) {
            bridge.PluginHelpers.renderItemList(enabled, controller as SectionController, hiddenIdentifiers, lastTextFieldIdentifier, composer, dirty)
        } else {
            bridge.PluginHelpers.renderRowItems(enabled, controller as RowController, hiddenIdentifiers, lastTextFieldIdentifier, composer, dirty)
        }
    }
}
