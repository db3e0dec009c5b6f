// The wallet payments API of the host's services: the API key, the options and the client, kept as built.
package app.payments

import android.app.Activity
import android.content.Context
import app.compose.lambda.ArrayBuilder

/**
 * Holds the shared API key string that clients are built with.
 */
object Payments {
    /**
     * A fixed string naming the API; PaymentsClient takes its api untyped.
     */
    @JvmField val api = "Wallet.API"
}

/** The wallet options: the values of the builder. */
class PaymentOptions(builder: ArrayBuilder) {
    /**
     * toList copies the builder's values once, so later changes to the builder do not show here.
     */
    @JvmField val values: List<Any?> = builder.values.toList()
}

/** A wallet payments client bound to [context] (and [activity] when one is given). */
class PaymentsClient(
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
    @JvmField val api: Any?,
    @JvmField val options: PaymentOptions,
    @JvmField val settings: Any?
)
