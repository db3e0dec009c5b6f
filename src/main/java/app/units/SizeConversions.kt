/*
 * Turns a packed Int size into floats, taking the high 32 bits first and the low 32 bits second.
 */
package app.units

object SizeConversions {
    /** A packed integer size as a packed float size. */
    @JvmStatic
    fun toSize(size: Long) = g5.d_2.d((size shr 32).toFloat(), size.toInt().toFloat())
}
