// Stand-in for the UI toolkit's layout modifiers (padding, fill, size, weight, horizontal alignment): each adds an element that names it.
package androidx.compose.foundation.layout

import modifier.Element
import modifier.UiModifier

/** Padding: [l] on each side, [i] the same on all; for [m] a set bit of [defaults] leaves that side at 0 (1 start, 2 top, 4 end, 8 bottom), for [k] 1 horizontal, 2 vertical. */
object a_2 {
    /**
     * Takes negative values, where Compose's padding modifier throws on negative padding.
     */
    @JvmStatic
    fun l(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
        modifier.then(Element("padding", listOf(start, top, end, bottom)))

    /** The same padding on every side. */
    @JvmStatic
    fun i(modifier: UiModifier, all: Float): UiModifier = l(modifier, all, all, all, all)

    @JvmStatic
    fun i(modifier: UiModifier, all: Int): UiModifier = i(modifier, all.toFloat())

    /** Padding values of [bottom] below; start, top and end take [side] unless their bit (1, 2, 4) of [defaults] is set. */
    @JvmStatic
    fun b(side: Float, bottom: Float, defaults: Int): G.N_2 {
        val sides = List(3) { i -> if (defaults and (1 shl i) != 0) 0f else side }
        return G.N_2(sides[0], sides[1], sides[2], bottom)
    }

    @JvmStatic
    fun k(modifier: UiModifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        m(modifier, horizontal, vertical, horizontal, vertical, (defaults and 1) * 5 or (defaults and 2) * 5)

    @JvmStatic
    fun m(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier {
        val sides = listOf(start, top, end, bottom).mapIndexed { i, side -> if (defaults and (1 shl i) != 0) 0f else side }
        return l(modifier, sides[0], sides[1], sides[2], sides[3])
    }

    /** The padding at the start side, then [d] at the end side; both follow [direction], so they are the same in either. */
    fun e(padding: G.N_2, direction: geometry.Direction) = padding.a

    fun d(padding: G.N_2, direction: geometry.Direction) = padding.c
}

/** The scope of a box with constraints: its subcompose [a] and packed [b] constraints. */
class c_2(@JvmField val a: layout.SubcomposeScope, @JvmField val b: Long)

/** Fill max size [c] (and [c] with a modifier: fill [fraction] of the width); [b] fills [fraction] of the width; height [k] and [d]; width [n]. */
object d_2 {
    @JvmField val c = FillElement(2, 1f)

    fun b(modifier: UiModifier, fraction: Float): UiModifier = modifier.then(FillElement(1, fraction))

    @JvmStatic
    fun c(modifier: UiModifier, fraction: Float): UiModifier = b(modifier, fraction)

    @JvmStatic
    fun k(modifier: UiModifier, height: Float): UiModifier = modifier.then(Element("height", listOf(height)))

    @JvmStatic
    fun d(modifier: UiModifier, height: Float): UiModifier = k(modifier, height)

    @JvmStatic
    fun n(modifier: UiModifier, width: Float): UiModifier = modifier.then(Element("width", listOf(width)))
}

/** Aligns its node across a column by [alignment]. */
data class HorizontalAlignElement(@JvmField val alignment: l0.f_2) : UiModifier

/**
 * Takes any weight, where Compose's weight modifier requires one greater than zero.
 */
data class LayoutWeightElement(val weight: Float, val fill: Boolean) : UiModifier

/** The scope of a box's content ([a]). */
object b_2 {
    @JvmField val a = this
}
