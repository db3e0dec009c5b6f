// Stands in for the UI toolkit's text (obfuscated V0 names): styles, annotated strings, ranges and a plain text layout that draws on a recording canvas.
package V0

import kotlin.math.roundToInt

/** A span style; [color] is a packed colour, 16 when unset. */
data class G_2(@JvmField val color: Long) {
    /** The colour style; the decoration [m], shadow [n] and draw style [p] are unset. */
    @JvmField val a = if (color == 16L) g1.n_2.a else g1.n_2(color)
    @JvmField val m: Any? = null
    @JvmField val n: Any? = null
    @JvmField val p: Any? = null

    companion object {
        /** [style] with [color] when one is given. */
        fun a(style: G_2, color: Long, mask: Int) = if (color == 0L || color == 16L) style else G_2(color)
    }
}

/** A text style: its span style [a], text alignment and font weight. */
data class O_2(@JvmField val a: G_2, @JvmField val align: Any?, @JvmField val weight: Any? = null) {
    fun b() = a.color

    /**
     * The copy in this stub ignores fontSize, fontStyle and letterSpacing, whereas the toolkit's
     * text-style copy applies each of them.
     */
    companion object {
        /** [style] with the colour, alignment and weight that are given. */
        fun a(style: O_2, color: Long, fontSize: Long, weight: Any?, fontStyle: Any?, letterSpacing: Long, align: Any?, mask: Int) =
            O_2(G_2.a(style.a, color, mask), align ?: style.align, weight ?: style.weight)
    }
}

/** An annotation: [a] the item, on [b] until [c], tagged [d]. */
data class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String)

/** A text [b] with annotations. */
class g_2(@JvmField val b: String, @JvmField val annotations: List<e_2>) {
    val text get() = b
    val plain get() = b

    constructor(text: String) : this(text, emptyList())

    /** The annotations over [start]..[end]. */
    fun b(start: Int, end: Int) = annotations.filter { it.b <= end && start < it.c.coerceAtLeast(it.b + 1) }

    /** The annotations tagged [tag] over [start]..[end]. */
    fun c(start: Int, end: Int, tag: String) = b(start, end).filter { it.d == tag }

    fun annotations(start: Int, end: Int, tag: String) = c(start, end, tag)
}

/** A text range, packed: start in the high 32 bits, end in the low; [b] the empty one. */
class N_2(@JvmField val a: Long) {
    val packed get() = a

    companion object {
        @JvmField val b = 0L
        fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
        fun isEmpty(range: Long): Boolean = b(range)
        fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
        fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
        fun isCollapsed(range: Long) = b(range)
        fun same(a: Long, b: Long) = a == b
        fun max(range: Long) = d(range)
    }
}

/** A plain laid-out text: lines split at '\n', each [lineHeight] high, each character [charWidth] wide; [d] the width. */
class p_2(@JvmField val text: String, private val charWidth: Float, private val lineHeight: Float) {
    private val starts = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }
    private val length = text.length
    @JvmField val d = text.split('\n').maxOf { it.length } * charWidth
    /** The height, and whether lines were cut off (never here). */
    @JvmField val e = starts.size * lineHeight
    @JvmField val c = false

    fun line(offset: Int) = starts.indexOfLast { it <= offset }
    fun start(line: Int) = starts[line]
    fun end(line: Int) = if (line + 1 < starts.size) starts[line + 1] - 1 else length
    fun c(y: Float): Int = (y / lineHeight).toInt().coerceIn(0, starts.size - 1)
    fun d(line: Int): Float = line * lineHeight
    fun b(line: Int): Float = (line + 1) * lineHeight
    fun lineTop(line: Int) = d(line)
    fun lineBottom(line: Int) = b(line)
    fun width(line: Int) = (end(line) - start(line)) * charWidth

    /** The box of [start]..[end] on the line of [start]. */
    fun box(start: Int, end: Int) = line(start).let { r0.c_2((start - starts[it]) * charWidth, d(it), (end - starts[it]) * charWidth, b(it)) }

    /** The offset nearest a packed position. */
    fun e(position: Long): Int {
        val line = c(r0.b_2.e(position))
        return (starts[line] + (r0.b_2.d(position) / charWidth).roundToInt()).coerceIn(starts[line], end(line))
    }

    /** The range of text that [rect] covers. */
    fun f(rect: r0.c_2, granularity: Int, strategy: Any?): Long =
        (e(g5.d_2.d(rect.a, rect.b)).toLong() shl 32) or e(g5.d_2.d(rect.c, rect.d)).toLong()

    companion object {
        /** Draws the paragraph (argument 0) on the canvas (1) in a colour (2) or brush. */
        fun g(vararg args: Any?) = (args[1] as render.DrawCanvas).draw(args[0], args[2] as Long)

        fun h(vararg args: Any?) = (args[1] as render.DrawCanvas).draw(args[0], 0L)
    }
}

/** A text layout result over the laid-out text [b]; directions are 0 (left to right) or 1 (right to left). */
class L_2(
    @JvmField val b: p_2,
    @JvmField val a: Input = Input(O_2(G_2(16L), null), 1),
    /** The size given, width and height packed as whole numbers; the text's own by default. */
    @JvmField val c: Long = (Math.ceil(b.d.toDouble()).toLong() shl 32) or Math.ceil(b.e.toDouble()).toLong(),
) {
    private val bidi = java.text.Bidi(b.text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)

    /** What was laid out: the style [b] and the overflow [f] (3 shows it). */
    class Input(@JvmField val b: O_2, @JvmField val f: Int)

    fun j(start: Int, end: Int) = b.box(start, end)

    val paragraphs get() = b

    fun e(offset: Int) = b.line(offset)
    fun lineForOffset(offset: Int) = e(offset)

    /** Lines run left to right from 0. */
    fun lineLeft(line: Int) = 0f
    fun lineRight(line: Int) = b.width(line)
    fun h(line: Int) = b.start(line)
    /**
     * This stub ignores visibleEnd, whereas the toolkit drops the line's trailing whitespace from
     * the end when visibleEnd is true.
     */
    fun d(line: Int, visibleEnd: Boolean) = b.end(line)

    /** The direction of the run at [offset]. */
    fun a(offset: Int) = bidi.getLevelAt(offset) and 1

    /** The direction of the paragraph. */
    fun i(offset: Int) = bidi.baseLevel and 1
}
