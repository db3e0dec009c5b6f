/*
 * Coroutine body that only runs the view model's initialize.
 */
package app.checkout.payment

import kotlinx.coroutines.CoroutineScope

class SuspendAction(
    val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialize()
    }
}
