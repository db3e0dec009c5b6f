// Stands in for a payment SDK composable (obfuscated A6.d_2): records its call.
package A6

import androidx.compose.runtime.Composer

object d_2 {
    fun f(vararg args: Any?) = Composer.record("A6.d_2.f", args)
}
