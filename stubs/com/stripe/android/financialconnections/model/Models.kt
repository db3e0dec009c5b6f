// Stands in for the payment SDK's connection models: the session manifest's panes, microdeposit verification, an event (x_2).
package com.stripe.android.financialconnections.model

class FinancialConnectionsSessionManifest {
    enum class Pane { INSTITUTION_PICKER, NETWORKING_LINK_SIGNUP_PANE }
}

class LinkAccountSessionPaymentAccount {
    enum class MicrodepositVerificationMethod { AMOUNTS, DESCRIPTOR_CODE }
}

class x_2
