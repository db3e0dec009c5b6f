// Stand-in for the UI toolkit's layout modifiers (padding, fill, height, horizontal alignment): each adds an element that names it.
package androidx.compose.foundation.layout

import modifier.Element
import modifier.UiModifier

object a_2 {
    @JvmStatic
    fun l(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
        modifier.then(Element("padding", listOf(start, top, end, bottom)))

    /** The same padding on every side. */
    @JvmStatic
    fun i(modifier: UiModifier, all: Float): UiModifier = l(modifier, all, all, all, all)

    @JvmStatic
    fun i(modifier: UiModifier, all: Int): UiModifier = i(modifier, all.toFloat())
}

/** Fill max size [c] (and [c] with a modifier: fill [fraction] of the width); height [k]; [b] fills [fraction] of the width. */
object d_2 {
    @JvmField val c = FillElement(2, 1f)

    fun b(modifier: UiModifier, fraction: Float): UiModifier = modifier.then(FillElement(1, fraction))

    @JvmStatic
    fun c(modifier: UiModifier, fraction: Float): UiModifier = b(modifier, fraction)

    @JvmStatic
    fun k(modifier: UiModifier, height: Float): UiModifier = modifier.then(Element("height", listOf(height)))
}

/** Aligns its node across a column by [alignment]. */
data class HorizontalAlignElement(@JvmField val alignment: l0.f_2) : UiModifier
