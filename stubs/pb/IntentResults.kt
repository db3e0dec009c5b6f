// Stands in for the payment SDK's intent result, next-action data and setup intent (obfuscated pb names).
package pb

import com.stripe.android.model.StripeIntent

/** The data of a next action, as the parser of [kind] read it from JSON. */
class s2_2(@JvmField val kind: Int, @JvmField val data: Map<String, Any?>)

/** A loaded intent [c]. */
class Y_2(@JvmField val c: StripeIntent)

/** A setup intent with status [z] (also `stripemodels.SetupIntentModel`). */
class x1_2(@JvmField val z: StripeIntent.Status?, private val paymentMethodTypes: List<String> = emptyList(), private val liveMode: Boolean = false) : StripeIntent {
    constructor(paymentMethodTypes: List<String>, liveMode: Boolean) : this(null, paymentMethodTypes, liveMode)

    override fun f(): String? = null
    override fun getPaymentMethodTypes() = paymentMethodTypes
    override fun isLiveMode() = liveMode
    override fun getUnactivatedPaymentMethods() = emptyList<String>()
}
