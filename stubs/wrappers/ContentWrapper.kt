// Stands in for the payment SDK's content wrapper composable (invented wrappers.ContentWrapper): records its call and composes its content.
package wrappers

import androidx.compose.runtime.Composer

object ContentWrapper {
    fun wrap(vararg args: Any?) = Composer.record("ContentWrapper", args)
}
