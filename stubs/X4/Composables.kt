// Stands in for a payment SDK composable (obfuscated X4.i_2): records its call.
package X4

import androidx.compose.runtime.Composer

object i_2 {
    fun c(vararg args: Any?) = Composer.record("X4.i_2.c", args)
}
