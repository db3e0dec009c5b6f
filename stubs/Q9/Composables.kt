// Stands in for composables of the payment SDK (obfuscated Q9.j_2): each records its call.
package Q9

import androidx.compose.runtime.Composer

object j_2 {
    fun a(vararg args: Any?) = Composer.record("Q9.j_2.a", args)
    fun k(vararg args: Any?) = Composer.record("Q9.j_2.k", args)
}
