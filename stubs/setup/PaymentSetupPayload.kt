// Stands in for the payment SDK's setup request; it keeps the events handed to it.
package setup

class PaymentSetupPayload {
    @JvmField val events = ArrayList<Any?>()
}
