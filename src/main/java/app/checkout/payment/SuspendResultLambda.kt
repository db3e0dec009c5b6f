/*
 * Coroutine body that returns the service's payment methods as a Result, unchanged.
 */
package app.checkout.payment

import kotlinx.coroutines.CoroutineScope

class SuspendResultLambda(
    val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return viewModel.paymentService.paymentMethods()
    }
}
