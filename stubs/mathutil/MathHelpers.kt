// Stand-in for two math helpers: multiplication in GF(2^m), and a packed int size as a packed float size.
package mathutil

object MathHelpers {
    /** [a] times [b], both below 2^m, reduced by the field's [modulus] of degree m. */
    @JvmStatic
    fun fieldMultiply(a: Int, b: Int, modulus: Int): Int {
        val top = Integer.highestOneBit(modulus)
        var result = 0
        var x = a
        var y = b
        while (y != 0) {
            if (y and 1 != 0) result = result xor x
            y = y ushr 1
            x = x shl 1
            if (x and top != 0) x = x xor modulus
        }
        return result
    }

    /** Width and height packed as ints (width high) to the same packed as floats. */
    @JvmStatic
    fun toSize(intSize: Long): Long =
        (java.lang.Float.floatToRawIntBits((intSize shr 32).toInt().toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(intSize.toInt().toFloat()).toLong() and 0xffffffffL)
}
