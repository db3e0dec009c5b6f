// Stands in for the payment SDK's list composable (invented listviews.* name): records its call.
package listviews

import androidx.compose.runtime.Composer

object ListViews {
    fun items(vararg args: Any?) = Composer.record("ListViews.items", args)
}
