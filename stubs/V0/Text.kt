// Stands in for the UI toolkit's text (obfuscated V0 names): styles, annotated strings, ranges and a plain text layout.
package V0

import kotlin.math.roundToInt

/** A span style; [color] is a packed colour, 16 when unset. */
data class G_2(@JvmField val color: Long) {
    companion object {
        /** [style] with [color] when one is given. */
        fun a(style: G_2, color: Long, mask: Int) = if (color == 0L || color == 16L) style else G_2(color)
    }
}

/** A text style: its span style [a] and text alignment. */
data class O_2(@JvmField val a: G_2, @JvmField val align: Any?) {
    companion object {
        /** [style] with the colour and alignment that are given. */
        fun a(style: O_2, color: Long, fontSize: Long, weight: Any?, fontStyle: Any?, letterSpacing: Long, align: Any?, mask: Int) =
            O_2(G_2.a(style.a, color, mask), align ?: style.align)
    }
}

/** An annotation: [a] the item, on [b] until [c], tagged [d]. */
data class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String)

/** A text [b] with annotations. */
class g_2(@JvmField val b: String, @JvmField val annotations: List<e_2>) {
    val text get() = b

    constructor(text: String) : this(text, emptyList())

    /** The annotations over [start]..[end]. */
    fun b(start: Int, end: Int) = annotations.filter { it.b <= end && start < it.c.coerceAtLeast(it.b + 1) }

    /** The annotations tagged [tag] over [start]..[end]. */
    fun c(start: Int, end: Int, tag: String) = b(start, end).filter { it.d == tag }
}

/** A text range, packed: start in the high 32 bits, end in the low; [b] the empty one. */
class N_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = 0L
        fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
        fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
        fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
        fun isCollapsed(range: Long) = b(range)
        fun max(range: Long) = d(range)
    }
}

/** A plain laid-out text: lines split at '\n', each [lineHeight] high, each character [charWidth] wide; [d] the width. */
class p_2(@JvmField val text: String, private val charWidth: Float, private val lineHeight: Float) {
    private val starts = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }
    private val length = text.length
    @JvmField val d = text.split('\n').maxOf { it.length } * charWidth

    fun line(offset: Int) = starts.indexOfLast { it <= offset }
    fun start(line: Int) = starts[line]
    fun end(line: Int) = if (line + 1 < starts.size) starts[line + 1] - 1 else length
    fun c(y: Float): Int = (y / lineHeight).toInt().coerceIn(0, starts.size - 1)
    fun d(line: Int): Float = line * lineHeight
    fun b(line: Int): Float = (line + 1) * lineHeight

    /** The offset nearest a packed position. */
    fun e(position: Long): Int {
        val line = c(r0.b_2.e(position))
        return (starts[line] + (r0.b_2.d(position) / charWidth).roundToInt()).coerceIn(starts[line], end(line))
    }

    /** The range of text that [rect] covers. */
    fun f(rect: r0.c_2, granularity: Int, strategy: Any?): Long =
        (e(g5.d_2.d(rect.a, rect.b)).toLong() shl 32) or e(g5.d_2.d(rect.c, rect.d)).toLong()

    companion object {
        /** Draws [paragraph]; this stand-in has nothing to draw on. */
        fun g(vararg args: Any?) {}
        fun h(vararg args: Any?) {}
    }
}

/** A text layout result over the laid-out text [b]; directions are 0 (left to right) or 1 (right to left). */
class L_2(@JvmField val b: p_2) {
    private val bidi = java.text.Bidi(b.text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)

    fun e(offset: Int) = b.line(offset)
    fun h(line: Int) = b.start(line)
    fun d(line: Int, visibleEnd: Boolean) = b.end(line)

    /** The direction of the run at [offset]. */
    fun a(offset: Int) = bidi.getLevelAt(offset) and 1

    /** The direction of the paragraph. */
    fun i(offset: Int) = bidi.baseLevel and 1
}
