// Stands in for the payment SDK's connection models: the session manifest's panes, microdeposit verification, an event (x_2).
package com.stripe.android.financialconnections.model

class FinancialConnectionsSessionManifest {
    enum class Pane { INSTITUTION_PICKER, NETWORKING_LINK_SIGNUP_PANE }
}

class LinkAccountSessionPaymentAccount {
    enum class MicrodepositVerificationMethod { AMOUNTS, DESCRIPTOR_CODE }
}

/** An account: its name [d] and the last digits [b]. */
class x_2(@JvmField val d: String? = null, private val last4: String? = null) {
    fun b() = last4
}
