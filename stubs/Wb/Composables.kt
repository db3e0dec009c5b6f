// Stands in for a composable of the payment SDK (obfuscated Wb.S_2): records its call.
package Wb

import androidx.compose.runtime.Composer

object S_2 {
    fun d(vararg args: Any?) = Composer.record("Wb.S_2.d", args)
}
