// Stands in for the payment SDK's polling screen: [d] its view model, made on first use.
package com.stripe.android.paymentsheet.paymentdatacollection.polling

open class PollingActivity : android.app.Activity() {
    @JvmField var d: Lazy<Any?> = lazy { null }
}
