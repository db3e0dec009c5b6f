// Stands in for a composable of the payment SDK (obfuscated e5.s_2): records its call.
package e5

import androidx.compose.runtime.Composer

object s_2 {
    fun d(vararg args: Any?) = Composer.record("e5.s_2.d", args)
}
