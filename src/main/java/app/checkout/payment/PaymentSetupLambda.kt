/*
 * Picks how a new payment method is saved: through a setup intent when the service can create
 * them, otherwise by attaching it to the customer directly.
 */
package app.checkout.payment

import kotlinx.coroutines.CoroutineScope
import paymentmethod.ComposeView2

class PaymentSetupLambda(
    val viewModel: PaymentViewModel,
    val paymentMethod: ComposeView2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.paymentService.canCreateSetupIntents) ContinuationForPaymentUpdate(viewModel)(paymentMethod)
        else ContinuationForPaymentSetup(viewModel)(paymentMethod)
    }
}
