// Stands in for the payment SDK's attach-payment view model (obfuscated members): its navigation manager (j) and pane (n).
package com.stripe.android.financialconnections.features.attachpayment

import navigation.NavigationManager

class AttachPaymentViewModel {
    @JvmField val j = NavigationManager()

    companion object {
        @JvmField val n = "attach_payment"
    }
}
