// Stands in for the payment SDK's models: a payment method (also `pb.Z0_2`), the parameters that create one, and a setup intent.
package paymentmethod

/** A payment method; [details] is what its owner may edit (e.g. a card's expiry); [last4] a card's last digits. */
data class ComposeView2(val id: String?, val type: String?, val details: String? = null, val last4: String? = null)

data class CreateParams(val type: String, val details: String? = null)

data class IntentDetails(val id: String, val clientSecret: String, val status: String)
