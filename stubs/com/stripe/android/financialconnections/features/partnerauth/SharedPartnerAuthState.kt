// Stands in for the payment SDK's partner auth state: [d] whether it is in progress, [e] its modal; [a_2] its view actions.
package com.stripe.android.financialconnections.features.partnerauth

class SharedPartnerAuthState(private val inProgress: Boolean, private val modal: Any?) {
    /** A view action of the partner auth pane. */
    interface a_2

    fun d() = inProgress

    fun e() = modal
}
