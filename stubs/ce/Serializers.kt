// Stands in for the serialization library's serializer classes (obfuscated names).
package ce

import ae.SerialDescriptor

/** The base of polymorphic serializers; [d] describes their values. */
abstract class b_2 {
    abstract fun d(): SerialDescriptor
}

/** The String serializer; [b] is its descriptor. */
object f0_2 {
    @JvmField
    val b: SerialDescriptor = U4.h_2.F("kotlin.String", ae.k_2.STRING)
}

/** The serializer of an object instance; [d] holds the object's class annotations. */
class w_2(@JvmField val d: List<*>)

/** A descriptor of a generated serializer: [e] holds the element names, [h] gives an element's descriptor. */
class V(private val serialName: String, @JvmField val e: Array<String>, private val elements: Array<SerialDescriptor>) :
    SerialDescriptor {
    fun h(index: Int): SerialDescriptor = elements[index]

    override fun a(): String = serialName

    override val kind: U4.j_2 get() = ae.m.CLASS

    override fun e(): Int = e.size

    override fun f(index: Int): String = e[index]
}
