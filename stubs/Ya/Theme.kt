// Stands in for the payment SDK's theme (obfuscated Ya names): colours, typography, their locals and the theme composable.
package Ya

import androidx.compose.runtime.Composer

/** Theme colours, packed: background [b], primary [h], text [j], link [k], icon [g], border [borderColor], ripple [rippleColor]. */
class b_2(
    @JvmField val b: Long = 0xFFFFFFFFL shl 32,
    @JvmField val h: Long = 0xFF2255DDL shl 32,
    @JvmField val j: Long = 0xFF222222L shl 32,
    @JvmField val k: Long = 0xFF0066AAL shl 32,
    @JvmField val g: Long = 0xFF666666L shl 32,
    @JvmField val borderColor: Long = 0xFFD0D5DDL shl 32,
    @JvmField val rippleColor: Long = 0xFF222222L shl 32,
    @JvmField val componentDivider: Long = 0xFFE0E6EBL shl 32,
    @JvmField val subtitle: Long = 0xFF6A7383L shl 32,
) {
    val iconColor get() = g
    val background: Long get() = b
}

/** Text styles: body [a], caption [f], button label [buttonLabel]. */
class d_2(@JvmField val a: V0.O_2 = V0.O_2(V0.G_2(16L), null), @JvmField val f: V0.O_2 = a, @JvmField val buttonLabel: V0.O_2 = a)

/** The typography local [d], the colours local [e], and the theme [a] that composes its content. */
object f_2 {
    @JvmField val d = Z.n1_2 { d_2() }
    @JvmField val e = Z.n1_2 { b_2() }

    fun a(vararg args: Any?) = Composer.record("Ya.f_2.a", args)
}
