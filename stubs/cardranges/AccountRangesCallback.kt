// Stand-in for the payment SDK's callback of card account-range lookups (obfuscated outside code).
package cardranges

import payments.AccountRange

interface AccountRangesCallback {
    fun onAccountRangesResult(accountRanges: List<AccountRange>)
}
