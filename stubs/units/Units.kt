// Stands in for the UI toolkit's density, layout direction and packed constraints (invented units.* names).
package units

typealias Direction = geometry.Direction

/** Turns dp into pixels at [density] pixels a dp. */
open class DensityScope(@JvmField val density: Float) {
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}

/** Constraints packed in [value]: the largest width in the high 32 bits, the largest height in the low; Int.MAX_VALUE is unbounded. */
class LayoutConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun maxWidth(value: Long): Int = (value shr 32).toInt()

        @JvmStatic fun maxHeight(value: Long): Int = value.toInt()
    }
}
