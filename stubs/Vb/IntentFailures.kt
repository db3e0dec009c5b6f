// Stands in for the payment sheet's intent validation failures (obfuscated Vb names).
package Vb

import com.stripe.android.model.StripeIntent

open class D_2(message: String) : IllegalStateException(message)

class x_2(method: Any?) : D_2("Confirmation method $method is not supported")

class A_2(status: StripeIntent.Status?) : D_2("Payment intent in status $status cannot be confirmed")

class y_2 private constructor() : D_2("Payment intent is missing its client secret or payment method") {
    companion object {
        @JvmField val a = y_2()
    }
}

class B_2(status: StripeIntent.Status?) : D_2("Setup intent in status $status cannot be confirmed")
