// Stands in for a payment SDK composable (obfuscated Ma.g_2): records its call.
package Ma

import androidx.compose.runtime.Composer

object g_2 {
    fun a(vararg args: Any?) = Composer.record("Ma.g_2.a", args)
}
