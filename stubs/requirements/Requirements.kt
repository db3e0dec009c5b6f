// Stand-in for the payment SDK's method requirements: delayed settlement and a shipping address.
package requirements

abstract class PaymentRequirement

class DelayedSettlementRequirement private constructor() : PaymentRequirement() {
    companion object {
        @JvmField
        val INSTANCE = DelayedSettlementRequirement()
    }
}

class ShippingAddressRequirement private constructor() : PaymentRequirement() {
    companion object {
        @JvmField
        val INSTANCE = ShippingAddressRequirement()
    }
}
