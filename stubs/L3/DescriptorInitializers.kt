// Stands in for the serialization library's lazy-initializer lambda class (obfuscated L3.f_2); kind 2 builds a polymorphic serializer's descriptor.
package L3

import app.serialization.SerialLambda

class f_2(private val serializer: Any?, private val kind: Int) : () -> Any? {
    /**
     * Unlike the library, this stub returns the built descriptor without the base class added as
     * its context.
     */
    override fun invoke(): Any? {
        check(kind == 2) { "Initializer kind $kind is not stood in for" }
        // The builder is kind 0 of the serializer's own lambda class.
        @Suppress("UNCHECKED_CAST")
        return U4.h_2.G("kotlinx.serialization.Polymorphic", ae.k_2.OPEN, emptyList(), SerialLambda(serializer, 0) as (ae.a_2) -> Any?)
    }
}
