// Stands in for a payment SDK value holder (obfuscated X.a_2): [o] gives the current value.
package X

fun interface ValueSource {
    fun getValue(): Any?
}

class a_2(@JvmField val o: ValueSource)
