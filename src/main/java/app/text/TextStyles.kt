/*
 * Defines the text style model: per-character attributes in SpanStyle, per-paragraph ones in
 * ParagraphStyle, and TextStyle joining the two, plus blending helpers for animating between
 * styles. Every default means unset: null objects, 0 for packed sizes and int codes, and 16 for
 * the background colour. TextStyle.copy only ever swaps the foreground and leaves every other
 * field as it is.
 */
package app.text

import app.drawing.DrawStyle
import app.font.FontFamily
import app.font.FontStyle
import app.font.FontSynthesis
import app.font.FontWeight
import app.graphics.Shadow
import app.intl.LocaleList
import app.mathutil.MathLerps
import app.style.BaselineShift
import app.style.ColorStyle
import app.style.LineHeightStyle
import app.style.TextDecoration
import app.style.TextForegroundStyle
import app.style.TextGeometricTransform
import app.style.TextIndent
import app.style.TextMotion
import app.style.UnspecifiedForeground

/** Sizes are packed text units: the unit in the high 32 bits (0 unset, 1 sp, 2 em), the value's float bits in the low. */
data class SpanStyle(
    @JvmField val textForegroundStyle: TextForegroundStyle = UnspecifiedForeground.INSTANCE,
    @JvmField val fontSize: Long = 0L,
    @JvmField val fontWeight: FontWeight? = null,
    @JvmField val fontStyle: FontStyle? = null,
    @JvmField val fontSynthesis: FontSynthesis? = null,
    @JvmField val fontFamily: FontFamily? = null,
    @JvmField val fontFeatureSettings: String? = null,
    @JvmField val letterSpacing: Long = 0L,
    @JvmField val baselineShift: BaselineShift? = null,
    @JvmField val textGeometricTransform: TextGeometricTransform? = null,
    @JvmField val localeList: LocaleList? = null,
    @JvmField val background: Long = 16L,
    @JvmField val textDecoration: TextDecoration? = null,
    @JvmField val shadow: Shadow? = null,
    @JvmField val platformStyle: PlatformSpanStyle? = null,
    @JvmField val drawStyle: DrawStyle? = null
)

data class ParagraphStyle(
    @JvmField val textAlign: Int = 0,
    @JvmField val textDirection: Int = 0,
    @JvmField val lineHeight: Long = 0L,
    @JvmField val textIndent: TextIndent? = null,
    @JvmField val platformStyle: PlatformParagraphStyle? = null,
    @JvmField val lineHeightStyle: LineHeightStyle? = null,
    @JvmField val lineBreak: Int = 0,
    @JvmField val hyphens: Int = 0,
    @JvmField val textMotion: TextMotion? = null
)

data class TextStyle(@JvmField val spanStyle: SpanStyle = SpanStyle(), @JvmField val paragraphStyle: ParagraphStyle = ParagraphStyle()) {
    /** This style drawn in [color]; the unset colour (16) keeps the foreground. */
    fun copy(color: Long) = if (color == 16L) this else TextStyle(spanStyle.copy(textForegroundStyle = ColorStyle(color)), paragraphStyle)
}

class PlatformSpanStyle {
    companion object {
        @JvmField val DEFAULT = PlatformSpanStyle()
    }
}

data class PlatformParagraphStyle(@JvmField val includeFontPadding: Boolean) {
    companion object {
        @JvmField val DEFAULT = PlatformParagraphStyle(false)
    }
}

class ParagraphPlatformExtras

object Lerps {
    /** [start] before half way, [stop] from there on. */
    @JvmStatic
    fun lerpDiscrete(start: Any?, stop: Any?, fraction: Float): Any? = if (fraction < 0.5f) start else stop

    /** Blends two text units of one unit; unset units, or two different ones, switch discretely. */
    @JvmStatic
    fun lerpTextUnit(fraction: Float, start: Long, stop: Long): Long {
        // The unsigned shift keeps the unit non-negative whatever the value bits are.
        val unit = start ushr 32
        // Example: start 16 sp (0x1_41800000) and stop 2 em (unit 2) differ in unit, so fraction
        // 0.3 returns start unchanged and 0.5 returns stop.
        if (unit == 0L || unit != stop ushr 32) return lerpDiscrete(start, stop, fraction) as Long
        // toInt keeps just the low 32 bits, which are the float's bits.
        val value = MathLerps.lerp(Float.fromBits(start.toInt()), Float.fromBits(stop.toInt()), fraction)
        // The mask stops a negative float, whose raw bits have the sign bit set, from
        // sign-extending over the unit; 16 sp becomes 0x1_41800000.
        return (unit shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
