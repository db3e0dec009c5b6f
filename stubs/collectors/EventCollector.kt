// Stands in for the payment SDK's compiled flow collector (kind says which body it had): it hands each event to the setup request.
package collectors

import kotlinx.coroutines.flow.FlowCollector
import setup.PaymentSetupPayload

class EventCollector(@JvmField val request: PaymentSetupPayload, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        request.events.add(value)
    }
}
