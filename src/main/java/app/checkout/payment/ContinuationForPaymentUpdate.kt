package app.checkout.payment

import network.RequestException
import outcome.failureOrNull
import paymentmethod.ComposeView2
import paymentmethod.IntentDetails

class ContinuationForPaymentUpdate(val viewModel: PaymentViewModel) {
    suspend operator fun invoke(paymentMethod: ComposeView2) {
        // The request itself is absent, so this path always fails here.
        val secretOutcome: PaymentOutcome = throw NullPointerException()
        val outcome = when (secretOutcome) {
            is PaymentSuccess -> try {
                val clientSecret = secretOutcome.value as String
                val service = viewModel.paymentService
                val intent: IntentDetails = throw NullPointerException()
                viewModel.handleIntent(intent, clientSecret, paymentMethod).getOrThrow()
                throw NullPointerException()
            } catch (e: Throwable) {
                PaymentFailure(null, e)
            }
            is PaymentFailure -> PaymentFailure(secretOutcome.displayMessage, secretOutcome.cause)
        }
        val failure = failureOrNull(outcome)
        if (failure != null) {
            if (failure.displayMessage == null) {
                (failure.cause as? RequestException)?.error
            }
            throw NullPointerException()
        }
    }
}
