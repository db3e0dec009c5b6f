// Stands in for a payment SDK value holder (obfuscated X.a_2): [o] gives the current value.
package X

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
