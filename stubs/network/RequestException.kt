// Stands in for the payment SDK's failed-request exception; error is the service's message.
package network

class RequestException(@JvmField val error: String?) : Exception(error)
