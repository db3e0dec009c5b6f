// Names under which the code uses the payment SDK's intents; the setup intent is a stand-in of its own.
package stripemodels

import com.stripe.android.model.StripeIntent

typealias StripeIntentModel = StripeIntent

typealias PaymentIntentModel = payments.PaymentIntentModel

class SetupIntentModel(private val paymentMethodTypes: List<String>, private val liveMode: Boolean) : StripeIntent {
    override fun f(): String? = null
    override fun getPaymentMethodTypes() = paymentMethodTypes
    override fun isLiveMode() = liveMode
    override fun getUnactivatedPaymentMethods() = emptyList<String>()
}
