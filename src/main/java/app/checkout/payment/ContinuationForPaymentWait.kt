/*
 * Suspending wrapper that runs the view model's initialize and returns its result.
 */
package app.checkout.payment

class ContinuationForPaymentWait(val viewModel: PaymentViewModel) {
    suspend operator fun invoke() = viewModel.initialize()
}
