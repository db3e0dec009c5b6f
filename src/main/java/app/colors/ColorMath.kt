/*
 * Scales the alpha of a colour packed in a Long, leaving the unset colour value as it is.
 */
package app.colors

object ColorMath {
    /** [color] with its alpha multiplied by [alpha]; the unset colour (16) stays unset. */
    @JvmStatic
    fun modulateAlpha(alpha: Float, color: Long): Long = if (color == 16L) color else s0.p_2.b(s0.p_2.c(color) * alpha, color)
}
