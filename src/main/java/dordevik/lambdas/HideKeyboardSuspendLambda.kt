package dordevik.lambdas

import L0.x0_2
import Nd.I_2
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardSuspendLambda(
    val state: l4.b_2?,
    val focusState: q0.k_2?,
    val keyboardController: SoftwareKeyboardController?
) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        // A null or non-l4.l_2 state does nothing; a null keyboardController skips only a().
        if (state is l4.l_2) {
            (focusState as q0.m).b(true)
            keyboardController?.let { (it as x0_2).a() }
        }
    }
}
