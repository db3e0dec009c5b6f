// Stands in for the UI toolkit's text range factory (obfuscated V0.F_2) and text inclusion strategy (V0.J_2).
package V0

object F_2 {
    /** A text range from [start] to [end], packed as [N_2] reads it. */
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /**
     * Compose's TextRange rejects negative ends, but neither function here checks them.
     */
    @JvmStatic fun range(start: Int, end: Int): Long = b(start, end)
}

/** How far a character must lie in a rectangle to count: [b] any overlap. */
class J_2 {
    companion object {
        @JvmField val b = J_2()
    }
}
