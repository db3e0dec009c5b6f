// Stands in for the serialization library's descriptor types (obfuscated names): descriptors, their kinds and builder.
package ae

/** Describes a serializable type; [a] is its serial name. */
interface SerialDescriptor {
    fun a(): String
}

/** The kind of a descriptor. */
class k_2 private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val b = k_2("CONTEXTUAL")

        @JvmField
        val OPEN = k_2("OPEN")

        @JvmField
        val STRING = k_2("STRING")
    }
}

/** Collects the elements and the annotations ([b]) of a descriptor being built. */
class a_2(@JvmField val serialName: String) {
    @JvmField
    var b: List<*> = emptyList<Any?>()

    @JvmField
    val names = ArrayList<String>()

    @JvmField
    val descriptors = ArrayList<SerialDescriptor>()

    companion object {
        /** Adds an element; a name can be added once only. */
        @JvmStatic
        fun a(builder: a_2, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.names) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.names.add(name)
            builder.descriptors.add(descriptor)
        }
    }
}

/** A descriptor made by a builder: [f] holds the element names and [g] the element descriptors. */
class h_2(
    private val serialName: String,
    @JvmField val kind: k_2,
    @JvmField val typeParameters: List<SerialDescriptor>,
    builder: a_2,
) : SerialDescriptor {
    @JvmField
    val f: Array<String> = builder.names.toTypedArray()

    @JvmField
    val g: Array<SerialDescriptor> = builder.descriptors.toTypedArray()

    @JvmField
    val annotations: List<*> = builder.b

    override fun a(): String = serialName
}
