/*
 * Suspending wrapper that passes a create request to the view model's createPaymentMethod and
 * returns its result.
 */
package app.checkout.payment

import paymentmethod.CreateParams

class ContinuationForPaymentResult(val viewModel: PaymentViewModel) {
    suspend operator fun invoke(request: CreateParams) = viewModel.createPaymentMethod(request)
}
