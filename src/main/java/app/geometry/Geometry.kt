package app.geometry

/** A rectangle of floats: the r0.c_2 stand-in. */
typealias Bounds = r0.c_2

/** A packed float offset (x high, y low). */
class PackedOffset(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is PackedOffset && other.packed == packed

    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic
        fun xOf(packed: Long) = r0.b_2.d(packed)
    }
}
