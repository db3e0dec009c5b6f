/*
 * Drawing value types: the brush hierarchy, a shadow with packed colour and offset, and a colour
 * blend over packed longs whose high 32 bits hold alpha, red, green and blue.
 */
package app.graphics

import app.mathutil.MathLerps

/** What text or a shape is filled with. */
open class Brush

typealias SolidColor = s0.L_2

/** A brush that draws with a shader. */
open class ShaderBrush : Brush()

/** A text shadow: blur radius, packed colour and packed offset. */
data class Shadow(
    @JvmField val blurRadius: Float = 0f,
    @JvmField val color: Long = 0xFF000000L shl 32,
    @JvmField val offset: Long = 0L
)

object Colors {
    /** Blends packed ARGB colours channel by channel; with the unset colour (16) on either side, it picks a side. */
    @JvmStatic
    fun lerp(fraction: Float, start: Long, stop: Long): Long {
        if (start == 16L || stop == 16L) return if (fraction < 0.5f) start else stop
        var argb = 0L
        // Shifts 56, 48, 40 and 32 read alpha, red, green and blue in turn; the low 32 bits of the
        // result stay zero.
        for (shift in 56 downTo 32 step 8) {
            val channel = MathLerps.lerp(((start ushr shift) and 0xFF).toFloat(), ((stop ushr shift) and 0xFF).toFloat(), fraction)
            // Each channel is rounded and masked to one byte: halfway between 0x00 and 0xFF gives
            // 127.5, which rounds to 128.
            argb = argb or ((Math.round(channel).toLong() and 0xFF) shl shift)
        }
        return argb
    }
}
