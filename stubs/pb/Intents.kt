// Stands in for the payment SDK's payment intent model under an obfuscated name (pb.A0_2).
package pb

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
