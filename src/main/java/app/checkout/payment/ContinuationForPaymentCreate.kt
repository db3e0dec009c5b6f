/*
 * Forwards an intent, its client secret and a payment method to the view model's handleIntent, and
 * returns that call's result unchanged.
 */
package app.checkout.payment

import paymentmethod.ComposeView2
import paymentmethod.IntentDetails

class ContinuationForPaymentCreate(val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        intent: IntentDetails,
        clientSecret: String,
        paymentMethod: ComposeView2
    ) = viewModel.handleIntent(intent, clientSecret, paymentMethod)
}
