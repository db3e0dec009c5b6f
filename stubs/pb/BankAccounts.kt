// Stands in for the payment SDK's payment method (obfuscated pb.Z0_2: the payment method stand-in) and bank account (pb.d_2) models.
package pb

import com.stripe.android.model.BankAccount

typealias Z0_2 = paymentmethod.ComposeView2

data class d_2(
    val id: String?,
    val accountHolderName: String?,
    val accountHolderType: BankAccount.Type?,
    val bankName: String?,
    val countryCode: String?,
    val currency: String?,
    val fingerprint: String?,
    val last4: String?,
    val routingNumber: String?,
    val status: BankAccount.Status?,
)
