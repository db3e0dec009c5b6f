// Stands in for the UI toolkit's material text field (obfuscated S.Z1_2.a): records its call and composes its label, placeholder and icon.
package S

import androidx.compose.runtime.Composer

object Z1_2 {
    fun a(vararg args: Any?) = Composer.record("S.Z1_2.a", args)
}
