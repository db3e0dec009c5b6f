// Stands in for the UI toolkit's text field value (obfuscated a1.y_2): the text [a] and the selection [b], packed.
package a1

class y_2(@JvmField val a: V0.g_2, @JvmField val b: Long) {
    val annotated get() = a
    val selection get() = b

    override fun equals(other: Any?) = other is y_2 && other.a.b == a.b && other.b == b

    override fun hashCode() = a.b.hashCode() * 31 + b.hashCode()

    /** Bits of [defaults] mark the text (1) and selection (2) left at their defaults: empty, at 0. */
    constructor(text: String?, selection: Long, defaults: Int) :
        this(V0.g_2(if (defaults and 1 != 0) "" else text ?: "", emptyList()), if (defaults and 2 != 0) 0L else selection)
}

/** An offset mapping from the text to the shown text; this one is the identity. */
open class s_2 {
    open fun v(offset: Int): Int = offset
}
