// Stands in for the payment SDK's save-to-Link verification state: the confirmation [b] and the screen's payload request [c].
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

class NetworkingSaveToLinkVerificationState(private val confirmation: Any?, private val payload: async.Async<*>) {
    fun b() = confirmation

    fun c() = payload
}
