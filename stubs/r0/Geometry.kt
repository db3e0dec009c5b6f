// Stands in for the UI toolkit's float geometry (obfuscated r0 names): offsets packed in a Long, rectangles.
package r0

/** An offset (also app.geometry.PackedOffset); [a] packs x (high 32 bits) and y (low) as float bits. */
data class b_2(@JvmField val a: Long) {
    val packed get() = a

    companion object {
        fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())
        fun xOf(offset: Long) = d(offset)
        fun e(offset: Long): Float = Float.fromBits(offset.toInt())
        fun f(offset: Long, other: Long): Long = g5.d_2.d(d(offset) - d(other), e(offset) - e(other))
    }
}

/** A rectangle from ([a], [b]) to ([c], [d]). */
data class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** This rectangle moved by a packed [offset]. */
    fun j(offset: Long) = c_2(a + b_2.d(offset), b + b_2.e(offset), c + b_2.d(offset), d + b_2.e(offset))
}
