// Stands in for the serialization library's serializer (obfuscated Yd.a_2): [d] describes what it serializes.
package Yd

fun interface a_2 {
    fun d(): ae.SerialDescriptor
}
