// Stands in for the payment SDK's partner auth state: [d] whether it is in progress, [e] its modal, [f] its pane; [a_2] its view actions.
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

class SharedPartnerAuthState(
    private val inProgress: Boolean,
    private val modal: Any?,
    private val pane: FinancialConnectionsSessionManifest.Pane? = null
) {
    /** A view action of the partner auth pane. */
    interface a_2

    fun d() = inProgress

    fun e() = modal

    fun f() = pane
}

/** Opens the sheet. */
object o_2 : SharedPartnerAuthState.a_2

/** Hands the url [a] to the view model. */
class p_2(@JvmField val a: String) : SharedPartnerAuthState.a_2

/** Opens the url [a]. */
class q_2(@JvmField val a: String) : SharedPartnerAuthState.a_2
