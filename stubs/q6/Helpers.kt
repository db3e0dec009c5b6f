// Stands in for payment SDK helpers (obfuscated q6.f_2): a composable and the payment method code of an intent.
package q6

import androidx.compose.runtime.Composer

object f_2 {
    fun e(vararg args: Any?) = Composer.record("q6.f_2.e", args)

    fun y(intent: com.stripe.android.model.StripeIntent): String? = intent.f()
}
