// Stands in for the payment UI's hint text composable: records its call.
package labels

import androidx.compose.runtime.Composer

object HintText {
    fun Content(vararg args: Any?) = Composer.record("HintText", args)
}
