/*
 * Builds a float rectangle from a packed offset and a packed size.
 */
package app.geometry.util

object RectFactory {
    /** The rectangle at a packed float [offset] of a packed float [size]. */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): r0.c_2 {
        val x = r0.b_2.d(offset)
        val y = r0.b_2.e(offset)
        // Right and bottom are the start plus the size: offset (2, 3) with size (4, 5) gives (2,
        // 3, 6, 8).
        return r0.c_2(x, y, x + r0.b_2.d(size), y + r0.b_2.e(size))
    }
}
