// Stands in for the payment SDK's progress panel and selection list composables (invented panels.* names): each records its call.
package panels

import androidx.compose.runtime.Composer

object ProgressRenderers {
    fun renderProgress(vararg args: Any?) = Composer.record("renderProgress", args)
}

object Descriptors {
    fun renderSelection(vararg args: Any?) = Composer.record("renderSelection", args)
}
