// Stands in for a UI toolkit composable held as a value (obfuscated L0.a_2): [a] draws it.
package L0

import androidx.compose.runtime.Composer

class a_2(@JvmField val name: String) {
    fun a(changed: Int, composer: Composer) = composer.emit(name)
}
