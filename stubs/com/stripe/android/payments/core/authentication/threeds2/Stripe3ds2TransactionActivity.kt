// Stands in for the payment SDK's 3DS2 challenge activity (plain): a lifecycle owner that keeps the result it finishes with.
package com.stripe.android.payments.core.authentication.threeds2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class Stripe3ds2TransactionActivity : LifecycleOwner {
    override val lifecycle = LifecycleRegistry.createUnsafe(this)

    /** The client secret and outcome it finished with. */
    @JvmField var result: Pair<String, Int>? = null

    fun finishWithResult(clientSecret: String, outcome: Int) {
        result = clientSecret to outcome
    }
}
