// Stands in for the serialization library's built-in serializer lookups (obfuscated Zd.a_2).
package Zd

object a_2 {
    /** The serializer of String. */
    @JvmStatic
    fun c(type: String.Companion): ce.f0_2 = ce.f0_2
}
