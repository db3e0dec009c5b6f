// Stands in for a compiled label lambda (obfuscated ja.l_2, kind 4): draws the field's label, the string resource that [label] holds.
package ja

import androidx.compose.runtime.Composer

class l_2(private val kind: Int, private val controller: Any?, private val label: composestate.MutableValueState<*>) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? =
        S.j2_2.b(com.bumptech.glide.c_2.L(label.value as Int, composer), composer)
}
