/*
 * An activity-result pair. The contract opens the bank-account activity with the input as a string
 * extra and reports only the result code, and the forwarder hands each result on to a lambda.
 */
package app.results

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity

/** Opens the bank-account sheet with its input; the result is the sheet's result code. */
class SheetResultContract(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * The input is stored as its string form, so a null input becomes the string "null".
     */
    override fun createIntent(context: Context, input: Any?) = Intent(context, CollectBankAccountActivity::class.java).putExtra("input", input.toString())

    /**
     * The returned intent is dropped; only the Int result code comes back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode
}

/** Hands each result on to [callback]. */
class SheetResultForwarder(@JvmField val callback: (Any?) -> Unit, @JvmField val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = callback(result)
}
