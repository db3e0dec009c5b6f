/*
 * Suspend effect that, only while the captured payload is Loading, clears focus and then hides the
 * software keyboard if a controller was given.
 */
package app.connections

import androidx.compose.ui.platform.SoftwareKeyboardController
import async.Async
import async.Loading
import focus.FocusController
import platform.KeyboardControllerImpl

class HideKeyboardEffect(
    val payload: Async<*>,
    val focusController: FocusController,
    val keyboardController: SoftwareKeyboardController?,
) {
    suspend fun invoke() {
        if (payload is Loading<*>) {
            focusController.clearFocus(true)
            if (keyboardController != null) {
                (keyboardController as KeyboardControllerImpl).hide()
            }
        }
    }
}
