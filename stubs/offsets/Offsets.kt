// Stands in for the UI toolkit's float offset helpers (invented offsets.*): x and y as float bits packed in a Long (x high).
package offsets

object Offsets {
    @JvmStatic fun x(offset: Long) = r0.b_2.d(offset)

    @JvmStatic fun y(offset: Long) = r0.b_2.e(offset)

    @JvmStatic fun times(factor: Float, offset: Long) = g5.d_2.d(x(offset) * factor, y(offset) * factor)

    /** [offset] with x and y replaced, except where [mask] keeps them (1: x, 2: y). */
    @JvmStatic fun copy(offset: Long, x: Float, y: Float, mask: Int) =
        g5.d_2.d(if (mask and 1 != 0) x(offset) else x, if (mask and 2 != 0) y(offset) else y)
}
