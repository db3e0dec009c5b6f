// Stand-in for the payment SDK's card ranges, payment-intent model and post-confirm actions (obfuscated outside code).
package payments

import com.stripe.android.model.StripeIntent
import methodparser.PaymentMethod
import org.json.JSONObject

class BrandInfo(@JvmField val brand: String)

class AccountRange(@JvmField val panLength: Int, @JvmField val brandInfo: BrandInfo)

/**
 * Only two capture methods are defined; the SDK's enum also has an asynchronous automatic one.
 */
enum class CaptureMethod(@JvmField val code: String) {
    Automatic("automatic"),
    Manual("manual")
}

enum class ConfirmationMethod(@JvmField val code: String) {
    Automatic("automatic"),
    Manual("manual")
}

data class NextActionData(val type: String)

data class PaymentError(
    val charge: String?,
    val code: String?,
    val declineCode: String?,
    val docUrl: String?,
    val message: String?,
    val param: String?,
    val paymentMethod: PaymentMethod?,
    val type: Int
)

data class PostalAddress(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val state: String?
)

data class ShippingInfo(
    val address: PostalAddress?,
    val carrier: String?,
    val name: String?,
    val phone: String?,
    val trackingNumber: String?
)

/** Also the StripeIntent of its kind; the getters of the list and live-mode fields keep other JVM names. */
data class PaymentIntentModel(
    val id: String?,
    @get:JvmName("paymentMethodTypeList") val paymentMethodTypes: List<String>,
    val amount: Long?,
    val canceledAt: Long,
    val cancellationReason: Int,
    val captureMethod: CaptureMethod,
    val clientSecret: String?,
    val confirmationMethod: ConfirmationMethod,
    val countryCode: String?,
    val created: Long,
    val currency: String?,
    val description: String?,
    @get:JvmName("liveMode") val isLiveMode: Boolean,
    val paymentMethod: PaymentMethod?,
    val paymentMethodId: String?,
    val receiptEmail: String?,
    val status: StripeIntent.Status?,
    val setupFutureUsage: StripeIntent.Usage?,
    val lastPaymentError: PaymentError?,
    val shipping: ShippingInfo?,
    @get:JvmName("unactivatedPaymentMethodList") val unactivatedPaymentMethods: List<String>,
    val linkFundingSources: List<String>,
    val nextActionData: NextActionData?,
    val paymentMethodOptionsJson: String?
) : StripeIntent {
    override fun f(): String? = paymentMethod?.typeCode

    override fun getPaymentMethodTypes() = paymentMethodTypes

    override fun isLiveMode() = isLiveMode

    override fun getUnactivatedPaymentMethods() = unactivatedPaymentMethods
}

/** What a payment method's handler makes of an intent in a status after confirmation. */
sealed class PostConfirmResult

class PostConfirmNextAction(@JvmField val nextActionData: NextActionData?) : PostConfirmResult()

object PostConfirmNoAction : PostConfirmResult()

class PostConfirmUnsupported : PostConfirmResult() {
    companion object {
        @JvmField
        val DEFAULT = PostConfirmUnsupported()
    }
}

fun interface PostConfirmHandler {
    fun resolve(intentJson: JSONObject): PostConfirmResult
}

/** The handlers of one payment method type, by intent status. */
class PostConfirmConfig(@JvmField val handlers: Map<StripeIntent.Status, PostConfirmHandler>)

/** Post-confirm handlers by payment method type; the default holds none. */
class PostConfirmActionRepository(@JvmField val actions: Map<String?, PostConfirmConfig>) {
    companion object {
        @JvmField
        val DEFAULT = PostConfirmActionRepository(emptyMap())
    }
}
