// Stands in for AndroidX Activity's result contract: the intent that asks, and the result read from the answer.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * This lacks AndroidX's optional getSynchronousResult override.
 */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
