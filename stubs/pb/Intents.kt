// Stands in for the payment SDK's intent models under obfuscated names: the intent (pb.t2_2) and the payment intent (pb.A0_2).
package pb

typealias t2_2 = com.stripe.android.model.StripeIntent

/** A payment intent: confirmation method [w], status [G], client secret [c], return URL [z]. */
class A0_2(
    @JvmField val w: Any?,
    @JvmField val G: com.stripe.android.model.StripeIntent.Status?,
    @JvmField val c: String?,
    @JvmField val z: String?,
    private val paymentMethodCode: String?,
    private val paymentMethodTypes: List<String> = emptyList(),
    private val liveMode: Boolean = false,
) : com.stripe.android.model.StripeIntent {
    override fun f() = paymentMethodCode
    override fun getPaymentMethodTypes() = paymentMethodTypes
    override fun isLiveMode() = liveMode
    override fun getUnactivatedPaymentMethods() = emptyList<String>()
}
