// Stands in for the payment service behind the payment-method sheet: it makes payment methods and setup intents and
// keeps the customer's saved methods. No money moves; a setup intent is confirmed only after a test's own call approves it.
package paymentservice

import app.checkout.payment.PaymentFailure
import app.checkout.payment.PaymentOutcome
import app.checkout.payment.PaymentSuccess
import network.RequestException
import paymentmethod.ComposeView2
import paymentmethod.CreateParams
import paymentmethod.IntentDetails

class PaymentService {
    /** Whether a new method is saved through a setup intent; if not, it is attached directly. */
    @JvmField var canCreateSetupIntents = true
    /** Stays false unless a test sets it: until then every setup intent awaits an authentication that never comes. */
    @JvmField var intentsApproved = false
    @JvmField val supportedTypes = setOf("card", "us_bank_account")
    private val created = LinkedHashMap<String, ComposeView2>()
    private val saved = LinkedHashMap<String, ComposeView2>()
    private val intents = HashMap<String, IntentDetails>()

    /**
     * Ids are pm_ plus a running count, so each new PaymentService repeats them; the service's own
     * ids are random.
     */
    fun createPaymentMethod(params: CreateParams): Result<ComposeView2> =
        if (params.type !in supportedTypes) Result.failure(RequestException("Unsupported payment method type: ${params.type}"))
        else Result.success(ComposeView2("pm_${created.size + 1}", params.type, params.details).also { created[it.id!!] = it })

    fun attachPaymentMethod(id: String): PaymentOutcome =
        created[id]?.let { saved[id] = it; PaymentSuccess(it) } ?: PaymentFailure(null, RequestException("No such payment method: $id"))

    /**
     * The given method replaces the saved one whole; the service changes only the fields a request
     * names.
     */
    fun updatePaymentMethod(paymentMethod: ComposeView2): PaymentOutcome =
        if (paymentMethod.id !in saved) PaymentFailure(null, RequestException("No such payment method: ${paymentMethod.id}"))
        else PaymentSuccess(paymentMethod.also { saved[it.id!!] = it })

    fun paymentMethods(): Result<List<ComposeView2>> = Result.success(saved.values.toList())

    /** Makes a setup intent and answers its client secret. */
    fun createSetupIntent(): PaymentOutcome {
        if (!canCreateSetupIntents) return PaymentFailure("Setup intents are not available", null)
        val id = "seti_${intents.size + 1}"
        intents["${id}_secret"] = IntentDetails(id, "${id}_secret", "requires_confirmation")
        return PaymentSuccess("${id}_secret")
    }

    fun retrieveSetupIntent(clientSecret: String): IntentDetails =
        intents[clientSecret] ?: throw RequestException("No such setup intent")

    /** Saves [paymentMethod] to the customer through the intent, once the intent is approved. */
    fun confirmSetupIntent(intent: IntentDetails, clientSecret: String, paymentMethod: ComposeView2): Result<IntentDetails> {
        if (intents[clientSecret] != intent) return Result.failure(RequestException("The client secret does not match the setup intent"))
        if (!intentsApproved) return Result.failure(RequestException("The setup intent was not authenticated"))
        saved[paymentMethod.id!!] = paymentMethod
        return Result.success(intent.copy(status = "succeeded").also { intents[clientSecret] = it })
    }
}
