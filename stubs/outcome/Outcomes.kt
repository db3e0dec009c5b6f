// Stands in for the payment SDK's helper that reads the failure out of a service outcome.
package outcome

import app.checkout.payment.PaymentFailure
import app.checkout.payment.PaymentOutcome

fun failureOrNull(outcome: PaymentOutcome): PaymentFailure? = outcome as? PaymentFailure
