// Stands in for the payment SDK's progress panel, selection list and descriptor composables (invented panels.* names): each records its call.
package panels

import androidx.compose.runtime.Composer

object ProgressRenderers {
    fun renderProgress(vararg args: Any?) = Composer.record("renderProgress", args)
}

object Descriptors {
    fun renderSelection(vararg args: Any?) = Composer.record("renderSelection", args)
    fun renderDescriptor(vararg args: Any?) = Composer.record("renderDescriptor", args)
    fun renderList(vararg args: Any?) = Composer.record("renderList", args)
}
