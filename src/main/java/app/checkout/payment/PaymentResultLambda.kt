/*
 * Sends an edited payment method to the service and applies the update to the saved-methods
 * screen, or shows the service's error.
 */
package app.checkout.payment

import kotlinx.coroutines.CoroutineScope
import network.RequestException
import outcome.failureOrNull
import paymentmethod.ComposeView2

class PaymentResultLambda(
    val viewModel: PaymentViewModel,
    val paymentMethod: ComposeView2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id throws NullPointerException before the service is called.
        paymentMethod.id!!
        val outcome: PaymentOutcome = viewModel.paymentService.updatePaymentMethod(paymentMethod)
        if (outcome is PaymentSuccess) {
            val updated = outcome.value as ComposeView2
            // The update is applied only while the saved-methods screen is current. On any other
            // screen, a successful result is dropped.
            if (viewModel.currentScreen.value is SavedMethodsScreen) {
                viewModel.onPaymentMethodUpdated(updated)
            }
        }
        val failure = failureOrNull(outcome)
        if (failure != null) {
            viewModel.showError(failure.displayMessage ?: (failure.cause as? RequestException)?.error)
        }
    }
}
