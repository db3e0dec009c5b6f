// Stand-in for the UI toolkit's colours (ARGB in the high 32 bits, as s0.p_2 packs them) for content on dark and light, and the rectangle shape.
package graphics

object ColorValues {
    @JvmField
    val onDarkColor = 0xFFFFFFFFL shl 32

    @JvmField
    val onLightColor = s0.p_2.b

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = s0.p_2.b(alpha, color)
}

object RectangleShape

/** A brush of one packed colour: the s0.L_2 stand-in. */
typealias SolidBrush = s0.L_2
