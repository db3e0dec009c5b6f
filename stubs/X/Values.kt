// Stands in for payment SDK values (obfuscated X names): a value holder (X.a_2: [o] gives the current value), colour locals (c_2, d_2), a composable (X.f_2) and the types it takes.
package X

import androidx.compose.runtime.Composer

fun interface ValueSource {
    fun getValue(): Any?
}

class a_2(@JvmField val o: ValueSource)

/** A local of a value source [a] whose value is a colour. */
object c_2 {
    @JvmField val a = Z.n1_2 { a_2 { s0.p_2(s0.p_2.b) } }
}

/** A colour local [a]. */
object d_2 {
    @JvmField val a = Z.n1_2 { s0.p_2(s0.p_2.b) }
}

object f_2 {
    fun a(vararg args: Any?) = Composer.record("X.f_2.a", args)
}

class h_2

class k_2
