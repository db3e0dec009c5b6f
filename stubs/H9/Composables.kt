// Stands in for composables of the payment SDK (obfuscated H9.g_2), and its packing of two ints.
package H9

import androidx.compose.runtime.Composer

object g_2 {
    fun I(vararg args: Any?) = Composer.record("H9.g_2.I", args)
    fun K(vararg args: Any?) = Composer.record("H9.g_2.K", args)
    fun M(vararg args: Any?) = Composer.record("H9.g_2.M", args)
    fun O(vararg args: Any?) = Composer.record("H9.g_2.O", args)

    /** [x] in the high 32 bits, [y] in the low. */
    fun L(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
