// Stands in for the UI toolkit's colour (obfuscated s0.p_2): a packed sRGB colour, ARGB in the high 32 bits.
package s0

/** A colour; [a] is its packed value. */
class p_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is p_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** Black, unset (16), transparent. */
        @JvmField val b = 0xFF000000L shl 32
        @JvmField val d = 16L
        @JvmField val g = 0L

        /** The alpha of [color], 0 to 1. */
        fun c(color: Long): Float = ((color ushr 56) and 0xFF) / 255f

        /** [color] with [alpha]. */
        fun b(alpha: Float, color: Long): Long =
            (color and (0xFFL shl 56).inv()) or ((Math.round(alpha.coerceIn(0f, 1f) * 255).toLong() and 0xFF) shl 56)
    }
}
