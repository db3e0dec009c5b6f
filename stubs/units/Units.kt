// Stands in for the UI toolkit's density (the h1.e_2 stand-in) and packed constraints (invented units.* names).
package units

typealias DensityScope = h1.e_2

/** Constraints packed in [value]: the largest width in the high 32 bits, the largest height in the low; Int.MAX_VALUE is unbounded. */
class LayoutConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun maxWidth(value: Long): Int = (value shr 32).toInt()

        @JvmStatic fun maxHeight(value: Long): Int = value.toInt()
    }
}
