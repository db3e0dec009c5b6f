// Stands in for composables of the payment SDK (obfuscated h5.f_2): each records its call.
package h5

import androidx.compose.runtime.Composer

object f_2 {
    fun s(vararg args: Any?) = Composer.record("h5.f_2.s", args)
    fun D(vararg args: Any?) = Composer.record("h5.f_2.D", args)
    fun l(vararg args: Any?) = Composer.record("h5.f_2.l", args)
    fun t(vararg args: Any?) = Composer.record("h5.f_2.t", args)
}
