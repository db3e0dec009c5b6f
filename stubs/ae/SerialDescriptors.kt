// Stands in for the serialization library's descriptor types (obfuscated names): descriptors, their kinds and builder.
package ae

/** Describes a serializable type; [a] is its serial name, [e] the number of its elements and [f] an element's name. */
interface SerialDescriptor {
    fun a(): String

    val kind: U4.j_2

    fun e(): Int

    fun f(index: Int): String
}

/** The kind of a descriptor. */
open class k_2 protected constructor(private val name: String) : U4.j_2() {
    override fun toString(): String = name

    companion object {
        @JvmField
        val b = k_2("CONTEXTUAL")

        @JvmField
        val OPEN: k_2 = d_2("OPEN")

        @JvmField
        val STRING: k_2 = f_2("STRING")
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
    override val kind: k_2,
    @JvmField val typeParameters: List<SerialDescriptor>,
    builder: a_2,
) : SerialDescriptor {
    @JvmField
    val f: Array<String> = builder.names.toTypedArray()

    @JvmField
    val g: Array<SerialDescriptor> = builder.descriptors.toTypedArray()

    @JvmField
    val annotations: List<*> = builder.b

    /**
     * There is no equals or hashCode here, so these descriptors match only by identity, while the
     * library's built descriptors compare serial name, type parameters and elements.
     */
    override fun a(): String = serialName

    override fun e(): Int = f.size

    override fun f(index: Int): String = f[index]
}

/** Polymorphic kinds. */
class d_2(name: String) : k_2(name)

/** Primitive kinds. */
class f_2(name: String) : k_2(name)

/** The enum kind. */
class l_2 private constructor() : k_2("ENUM") {
    companion object {
        @JvmField val ENUM = l_2()
    }
}

/** Structure kinds: list [c], map [d], class. */
object m {
    private class Structure(name: String) : k_2(name)

    @JvmField val c: k_2 = Structure("LIST")
    @JvmField val d: k_2 = Structure("MAP")
    @JvmField val CLASS: k_2 = Structure("CLASS")
}
