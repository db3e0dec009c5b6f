// Stands in for the navigation library's owners provider (obfuscated C0.c_2): records its call and composes its content.
package C0

import androidx.compose.runtime.Composer

object c_2 {
    fun f(vararg args: Any?) = Composer.record("C0.c_2.f", args)
}
