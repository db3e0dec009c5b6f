// Stands in for the payment SDK's queue of pending requests (invented requests.*).
package requests

class PendingRequest

class RequestQueue {
    @JvmField val pending = LinkedHashSet<PendingRequest>()

    fun remove(request: PendingRequest) = pending.remove(request)
}
