// Stands in for the UI toolkit's integer geometry (obfuscated h1 names): an offset ([a] packs x high, y low) and a rectangle.
package h1

class j_2(@JvmField val a: Long)

/** An integer rectangle from ([a], [b]) to ([c], [d]). */
data class k_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

/** A density: [j0] turns dp into whole pixels. */
interface c_2 {
    val density: Float

    fun j0(dp: Float): Int = Math.round(dp * density)

    /** Dp of [px] pixels. */
    fun L(px: Int): Float = px / density
}

/** A density: [a] pixels per dp, font scale [b]. */
data class d_2(@JvmField val a: Float, @JvmField val b: Float)

/** A packed integer size (width high, height low): the geometry.SizeValue stand-in. */
typealias l_2 = geometry.SizeValue

/** The layout direction. */
typealias m = geometry.Direction
