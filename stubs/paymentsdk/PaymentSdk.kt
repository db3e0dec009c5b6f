// Stand-in for the payment SDK's module that the native views work with.
package paymentsdk

import android.content.Context

class PaymentSdk(@JvmField val context: Context?)
