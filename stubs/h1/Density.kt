// Stands in for the UI toolkit's density (obfuscated h1.e_2) and its font-scale converters (h1.a_2, linear h1.n_2).
package h1

/** Converts font sizes: [a] sp to dp, [b] dp to sp. */
interface a_2 {
    fun a(sp: Float): Float
    fun b(dp: Float): Float
}

/** Scales font sizes by [scale]. */
data class n_2(@JvmField val scale: Float) : a_2 {
    override fun a(sp: Float) = sp * scale
    override fun b(dp: Float) = dp / scale
}

/** A density: pixels per dp [density], the user's [fontScale], and the converter of font sizes. */
data class e_2(override val density: Float, @JvmField val fontScale: Float, @JvmField val converter: a_2) : c_2 {
    /** Whole pixels of [dp]. */
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}
