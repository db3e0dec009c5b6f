/*
 * Supplies one PaymentSdk per accessor, built from the stored context on first invoke and reused
 * afterwards.
 */
package stripe.platformview

import android.content.Context
import paymentsdk.PaymentSdk

/** Gives every view the one SDK module, made on first use from the application context. */
class SdkAccessor(private val context: Context?) : Function0<PaymentSdk> {
    private val sdk by lazy { PaymentSdk(context) }

    override fun invoke(): PaymentSdk = sdk
}
