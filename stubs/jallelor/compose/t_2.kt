// Stands in for the payment SDK's partner-auth composables (obfuscated jallelor.compose.t_2): each records its call.
package jallelor.compose

import androidx.compose.runtime.Composer

object t_2 {
    fun b(vararg args: Any?) = Composer.record("t_2.b", args)
    fun d(vararg args: Any?) = Composer.record("t_2.d", args)
    fun g(vararg args: Any?) = Composer.record("t_2.g", args)
}
