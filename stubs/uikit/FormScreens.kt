// Stands in for the payment SDK's form screen composable (invented uikit.* name): records its call.
package uikit

import androidx.compose.runtime.Composer

object FormScreens {
    fun screen(vararg args: Any?) = Composer.record("FormScreen", args)
}
