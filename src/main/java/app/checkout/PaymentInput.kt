/*
 * Bundles an Android context with a request carrying an amount, as the starting point of a wallet
 * payment.
 */
package app.checkout

import android.content.Context

/** What a wallet payment starts from: the [context] and the [request]. */
class PaymentInput(@JvmField val context: Context, @JvmField val request: Request) {
    class Request(@JvmField val amount: Long)
}
