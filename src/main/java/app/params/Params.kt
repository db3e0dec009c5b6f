/*
 * Request parameters for creating a payment method and for confirming payment or setup intents.
 * The confirm types wrap the create params, the payment one also a source, and any of them may be
 * null.
 */
package app.params

/** The payment method to create: its type [code] and the product parts that used it. */
class PaymentMethodCreateParams(@JvmField val code: String?, private val productUsage: Set<String> = emptySet()) {
    /**
     * The usage set is empty unless one is passed to the constructor.
     */
    fun productUsageTokens(): Set<String> = productUsage
}

class SourceParams(@JvmField val type: String?)

class ConfirmPaymentIntentParams(@JvmField val paymentMethodCreateParams: PaymentMethodCreateParams?, @JvmField val sourceParams: SourceParams?)

class ConfirmSetupIntentParams(@JvmField val paymentMethodCreateParams: PaymentMethodCreateParams?)
