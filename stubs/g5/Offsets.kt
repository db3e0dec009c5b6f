// Stands in for the UI toolkit's offset constructor (obfuscated g5.d_2): packs two floats in a Long.
package g5

object d_2 {
    fun d(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
