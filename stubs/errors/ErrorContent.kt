// Stands in for the payment SDK's error pane (invented errors.* name): records the error's message and the retry handler.
package errors

import androidx.compose.runtime.Composer

object ErrorContent {
    fun render(error: Throwable, onError: (Any?) -> Unit, composer: Composer, changed: Int) = composer.emit("ErrorContent", error.message, onError)
}
