// Stands in for the UI toolkit's colour (obfuscated s0.p_2: a packed sRGB colour, ARGB in the high 32 bits), brush of one colour (s0.L_2), luminance (s0.F_2), clip, shadow, transform origin and graphics layer scope.
package s0

/** A colour; [a] is its packed value. */
class p_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is p_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** Black, unset (16), transparent. */
        @JvmField val b = 0xFF000000L shl 32
        @JvmField val d = 16L
        @JvmField val g = 0L

        /** The alpha of [color], 0 to 1. */
        fun c(color: Long): Float = ((color ushr 56) and 0xFF) / 255f

        /** [color] with [alpha]. */
        fun b(alpha: Float, color: Long): Long =
            (color and (0xFFL shl 56).inv()) or ((Math.round(alpha.coerceIn(0f, 1f) * 255).toLong() and 0xFF) shl 56)
    }
}

/** Clips a canvas: [s] to a rectangle. */
object n_2 {
    fun s(canvas: render.DrawCanvas, rect: r0.c_2) {
        // The clip is replaced outright here, whereas Compose's clipRect intersects the new
        // rectangle with the current clip by default.
        canvas.clip = rect
    }
}

/** Gives the platform canvas under a canvas. */
object c_2 {
    fun a(canvas: render.DrawCanvas): android.graphics.Canvas = canvas.nativeCanvas
}

/** A shadow; [d] is none. */
class I_2 private constructor() {
    companion object {
        @JvmField val d = I_2()
    }
}

/** A transform origin: [a] packs the fractions x and y; [b] is the centre. */
class M_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = g5.d_2.d(0.5f, 0.5f)
    }
}

/** A graphics layer's scope: scale x ([g]), scale y ([h]), alpha ([b]) and transform origin ([n]). */
class G_2 {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var transformOrigin = M_2.b

    fun g(value: Float) { scaleX = value }

    fun h(value: Float) { scaleY = value }

    fun b(value: Float) { alpha = value }

    fun n(value: Long) { transformOrigin = value }
}

/** A brush of one colour (also app.graphics.SolidColor, graphics.SolidBrush). */
data class L_2(@JvmField val a: Long) : app.graphics.Brush() {
    val value get() = a
}

object F_2 {
    /** The relative luminance of [color], 0 (black) to 1 (white). */
    fun p(color: Long): Float {
        fun linear(shift: Int): Double {
            val v = ((color ushr shift) and 0xFF) / 255.0
            return if (v <= 0.04045) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
        }
        return (0.2126 * linear(48) + 0.7152 * linear(40) + 0.0722 * linear(32)).toFloat()
    }
}

/** A linear gradient brush of [colors] from offset [start] to [end] (packed). */
data class x_2(val colors: List<p_2?>, val start: Long, val end: Long)
