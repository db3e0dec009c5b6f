// Stands in for a payment SDK composable and the state that shows it (obfuscated Wb.Z_2, Wb.a0_2).
package Wb

import androidx.compose.runtime.Composer

object Z_2 {
    fun c(vararg args: Any?) = Composer.record("Wb.Z_2.c", args)
}

class a0_2(@JvmField val c: Boolean)
