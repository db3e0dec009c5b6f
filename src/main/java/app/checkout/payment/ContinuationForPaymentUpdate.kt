/*
 * Saves a payment method through a setup intent. It creates the intent, fetches the intent's
 * details by client secret and confirms the method against it, then reports the method as saved.
 * Any failure along the way is shown as an error.
 */
package app.checkout.payment

import network.RequestException
import outcome.failureOrNull
import paymentmethod.ComposeView2
import paymentmethod.IntentDetails

class ContinuationForPaymentUpdate(val viewModel: PaymentViewModel) {
    suspend operator fun invoke(paymentMethod: ComposeView2) {
        val secretOutcome: PaymentOutcome = viewModel.paymentService.createSetupIntent()
        val outcome = when (secretOutcome) {
            is PaymentSuccess -> try {
                val clientSecret = secretOutcome.value as String
                val intent: IntentDetails = viewModel.paymentService.retrieveSetupIntent(clientSecret)
                viewModel.handleIntent(intent, clientSecret, paymentMethod).getOrThrow()
                // onPaymentMethodSaved runs only after handleIntent succeeded, because getOrThrow
                // throws first otherwise.
                PaymentSuccess(paymentMethod).also { viewModel.onPaymentMethodSaved(paymentMethod) }
            } catch (e: Throwable) {
                PaymentFailure(null, e)
            }
            is PaymentFailure -> PaymentFailure(secretOutcome.displayMessage, secretOutcome.cause)
        }
        val failure = failureOrNull(outcome)
        if (failure != null) {
            viewModel.showError(failure.displayMessage ?: (failure.cause as? RequestException)?.error)
        }
    }
}
