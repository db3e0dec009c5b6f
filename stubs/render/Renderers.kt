// Stands in for the payment SDK's field-section composables (invented render.Renderers): each records its call; and the packing of two ints.
package render

import androidx.compose.runtime.Composer

object Renderers {
    fun renderList(vararg args: Any?) = Composer.record("renderList", args)
    fun renderForm(vararg args: Any?) = Composer.record("renderForm", args)
    fun renderGrid(vararg args: Any?) = Composer.record("renderGrid", args)

    /** [high] in the high 32 bits, [low] in the low 32 bits. */
    fun packInts(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}
