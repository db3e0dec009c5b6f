// Stands in for a composable of the payment SDK (obfuscated J.J_2) and the type it takes (J.Z_2).
package J

import androidx.compose.runtime.Composer

object J_2 {
    fun a(vararg args: Any?) = Composer.record("J.J_2.a", args)
}

class Z_2
