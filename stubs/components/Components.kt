// Stands in for the payment SDK's component with a text (invented components.* name): records its call.
package components

import androidx.compose.runtime.Composer

object Components {
    fun withText(vararg args: Any?) = Composer.record("withText", args)
}
