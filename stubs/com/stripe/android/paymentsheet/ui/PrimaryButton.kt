// Stands in for the payment SDK's primary button: holds its label [e].
package com.stripe.android.paymentsheet.ui

class PrimaryButton(@JvmField var e: Any? = null)
