// Stands in for the app SDK's message dialog composable: records each call.
package dialogs

import androidx.compose.runtime.Composer
import composestate.ValueState
import model.DialogModel

object Dialogs {
    @JvmStatic
    fun MessageDialog(
        flag: Boolean,
        model: DialogModel,
        state: ValueState,
        onDismiss: () -> Unit,
        title: String,
        message: String,
        composer: Composer,
        changed: Int,
    ) = composer.emit("MessageDialog", flag, model, state, onDismiss, title, message)
}
