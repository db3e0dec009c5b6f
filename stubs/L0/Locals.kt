// Stands in for the UI toolkit's platform locals (obfuscated L0 names): the view configuration (L0.e1_2) and the focus manager local (L0.w0_2.i).
package L0

/** Touch settings; [g] is the margin around a line that handwriting still hits. */
fun interface e1_2 {
    fun g(): Float
}

/**
 * Where nothing provides it, this local gives null here, whereas the toolkit's focus-manager local
 * throws.
 */
object w0_2 {
    /** The focus manager; the host provides it. */
    @JvmField val i = Z.n1_2 { null }
}
