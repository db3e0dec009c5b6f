// Stands in for the payment SDK's repository: the flow of events it sends.
package repository

import kotlinx.coroutines.flow.Flow

class PaymentRepository(@JvmField val events: Flow<Any?>)
