// Stands in for the payment SDK's modal sheet content (invented sheets.* name): records the modal, its click and dismiss actions.
package sheets

import androidx.compose.runtime.Composer

object ModalSheets {
    fun content(modal: Any?, onClick: (Any?) -> Unit, onDismiss: () -> Any, composer: Composer, changed: Int) =
        composer.emit("ModalSheet", modal, onClick, onDismiss)
}
