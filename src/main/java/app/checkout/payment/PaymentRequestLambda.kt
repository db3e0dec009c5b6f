/*
 * Collects the repository's event flow with an EventCollector built from the setup payload and a
 * fixed argument. The call suspends for as long as collection runs.
 */
package app.checkout.payment

import collectors.EventCollector
import kotlinx.coroutines.CoroutineScope
import repository.PaymentRepository
import setup.PaymentSetupPayload

class PaymentRequestLambda(
    val repository: PaymentRepository,
    val request: PaymentSetupPayload
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.events.collect(EventCollector(request, 21))
    }
}
