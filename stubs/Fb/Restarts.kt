// Stands in for a compiled restart lambda (obfuscated Fb.t_2, kind 1): composes the content container again.
package Fb

import androidx.compose.runtime.Composer

class t_2(private val modifier: l0.p_2, private val content: h0.s_2, private val changed: Int, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? =
        app.util.AppHelpers.ContentContainer(modifier, content, composer, Z.B_2.y(changed or 1))
}
