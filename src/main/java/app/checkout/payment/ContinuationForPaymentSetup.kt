/*
 * Attaches a payment method to the customer. On success it hands the attached method to the view
 * model as saved, and on failure it shows the service's error.
 */
package app.checkout.payment

import network.RequestException
import outcome.failureOrNull
import paymentmethod.ComposeView2

class ContinuationForPaymentSetup(val viewModel: PaymentViewModel) {
    suspend operator fun invoke(paymentMethod: ComposeView2) {
        // A null id throws NullPointerException here, before any service call is made.
        paymentMethod.id!!
        // Attaches the method to the customer.
        val outcome: PaymentOutcome = viewModel.paymentService.attachPaymentMethod(paymentMethod.id)
        if (outcome is PaymentSuccess) {
            // The success value must be a ComposeView2, or the cast throws.
            val created = outcome.value as ComposeView2
            viewModel.onPaymentMethodSaved(created)
        }
        val failure = failureOrNull(outcome)
        if (failure != null) {
            // The message falls back from displayMessage to the error of a RequestException cause,
            // and may end up null.
            viewModel.showError(failure.displayMessage ?: (failure.cause as? RequestException)?.error)
        }
    }
}
