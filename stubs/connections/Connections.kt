// Stand-in for the payment SDK's bank-connection session model (obfuscated outside code).
package connections

class LinkedAccount(@JvmField val id: String)

class AccountsPage(
    @JvmField val data: List<LinkedAccount>,
    @JvmField val hasMore: Boolean,
    @JvmField val url: String,
    @JvmField val count: Int,
    @JvmField val totalCount: Int?
)

class AccountsPageRequest(@JvmField val clientSecret: String, @JvmField val startingAfterId: String?)

data class ConnectionsSession(
    val clientSecret: String,
    val id: String,
    val legacyAccounts: AccountsPage?,
    val accounts: AccountsPage?,
    val livemode: Boolean,
    val paymentAccount: Any?,
    val returnUrl: String?,
    val bankAccountToken: Any?,
    val manualEntry: Any?,
    val status: String?,
    val statusDetails: Any?
)
