// Stands in for the UI toolkit's text field value (obfuscated a1.y_2): the text [a], the selection [b], packed, and the range being composed.
package a1

class y_2(@JvmField val a: V0.g_2, @JvmField val b: Long) {
    val annotated get() = a
    val selection get() = b
    val currentOffsets get() = a
    val text get() = a

    @JvmField var composition: V0.N_2? = null

    constructor(currentOffsets: V0.g_2, selection: Long, composition: V0.N_2?) : this(currentOffsets, selection) {
        this.composition = composition
    }

    /**
     * Compose's TextFieldValue also compares the composition and the whole annotated string, while
     * this compares only [a].b and the selection.
     */
    override fun equals(other: Any?) = other is y_2 && other.a.b == a.b && other.b == b

    override fun hashCode() = a.b.hashCode() * 31 + b.hashCode()

    /** Bits of [defaults] mark the text (1) and selection (2) left at their defaults: empty, at 0. */
    constructor(text: String?, selection: Long, defaults: Int) :
        this(V0.g_2(if (defaults and 1 != 0) "" else text ?: "", emptyList()), if (defaults and 2 != 0) 0L else selection)
}

/** An offset mapping between the text and the shown text ([v] to the shown, [originalOffset] back); this one is the identity. */
open class s_2 {
    open fun v(offset: Int): Int = offset

    open fun originalOffset(offset: Int): Int = offset
}
