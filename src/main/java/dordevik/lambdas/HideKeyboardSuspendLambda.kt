package dordevik.lambdas

import androidx.compose.ui.platform.SoftwareKeyboardController
import async.Loading
import kotlinx.coroutines.CoroutineScope
import platform.KeyboardControllerImpl

class HideKeyboardSuspendLambda(
    val state: l4.b_2?,
    val focusManager: q0.k_2?,
    val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or non-Loading state does nothing; a null keyboardController skips only a().
        if (state is Loading<*>) {
            focusManager!!.b(true)
            keyboardController?.let { (it as KeyboardControllerImpl).a() }
        }
    }
}
