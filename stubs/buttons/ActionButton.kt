// Stands in for the payment SDK's action button composable (invented buttons.ActionButton): records its call.
package buttons

import androidx.compose.runtime.Composer

object ActionButton {
    fun show(vararg args: Any?) = Composer.record("ActionButton", args)
}
