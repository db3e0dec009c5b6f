// Stands in for the payment SDK's form composable (invented forms.* name): records its call.
package forms

import androidx.compose.runtime.Composer

object Forms {
    fun form(vararg args: Any?) = Composer.record("Form", args)
}
