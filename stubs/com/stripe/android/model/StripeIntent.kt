// Stands in for the payment SDK's intent model: its status, usage and next-action kinds, each with its API code [a].
package com.stripe.android.model

interface StripeIntent {
    /** The code of the intent's payment method, if it has one. */
    fun f(): String?

    fun getPaymentMethodTypes(): List<String>

    fun isLiveMode(): Boolean

    /** Method types the account may not use yet in live mode. */
    fun getUnactivatedPaymentMethods(): List<String>

    enum class Status(@JvmField val a: String) {
        Canceled("canceled"), Processing("processing"), RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"), RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"), RequiresCapture("requires_capture"),
    }

    enum class Usage(@JvmField val a: String) { OnSession("on_session"), OffSession("off_session"), OneTime("one_time") }

    enum class NextActionType(@JvmField val a: String) {
        RedirectToUrl("redirect_to_url"), UseStripeSdk("use_stripe_sdk"),
        VerifyWithMicrodeposits("verify_with_microdeposits"), UpiAwaitNotification("upi_await_notification"),
    }
}
