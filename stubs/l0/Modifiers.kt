// Stands in for the UI toolkit's Modifier under its obfuscated names (l0.p_2 the type, l0.m the empty one) and modifier materializing.
package l0

import androidx.compose.runtime.Composer

typealias p_2 = modifier.UiModifier

typealias m = modifier.UiModifier.Companion

object a_2 {
    /** The modifier as the node gets it: this stand-in has no composed elements to resolve. */
    fun c(composer: Composer, modifier: p_2): p_2 = modifier
}

internal fun rtl(direction: Any?) = (direction as? Enum<*>)?.name == "Rtl"

/** A horizontal alignment by [bias] (-1 start, 0 centre, 1 end): [a] is the offset of [size] in [space]. */
open class f_2(@JvmField val bias: Float) {
    open fun a(size: Int, space: Int, direction: Any?): Int = Math.round((space - size) / 2f * (1 + if (rtl(direction)) -bias else bias))
}

/** A vertical alignment by [bias] (-1 top, 0 centre, 1 bottom). */
open class g_2(@JvmField val bias: Float) {
    open fun a(size: Int, space: Int): Int = Math.round((space - size) / 2f * (1 + bias))
}

/** An alignment on both axes; sizes, spaces and the offset are packed (x or width in the high 32 bits). */
open class h_2(@JvmField val horizontal: Float, @JvmField val vertical: Float) {
    open fun a(size: Long, space: Long, direction: Any?): Long =
        (f_2(horizontal).a((size shr 32).toInt(), (space shr 32).toInt(), direction).toLong() shl 32) or
            (g_2(vertical).a(size.toInt(), space.toInt()).toLong() and 0xFFFFFFFFL)
}

/** Alignments: top start [a], centre [e], vertical centre [k], start [m], horizontal centre [n]. */
object c_2 {
    @JvmField val a = h_2(-1f, -1f)
    @JvmField val e = h_2(0f, 0f)
    @JvmField val k = g_2(0f)
    @JvmField val m = f_2(-1f)
    @JvmField val n = f_2(0f)
}
