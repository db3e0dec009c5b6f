/*
 * Checks that AnimatedTextStyleLambda, run at fraction 0.5, blends a start and an end TextStyle
 * read from the typography local. The blended style and a fixed content colour are then provided
 * to the content lambda. The blend helper puts both styles in a fresh Composer, invokes the lambda
 * once and captures what the content reads back, so every assertion sees exactly one midpoint
 * result.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import app.font.FontWeight
import app.graphics.Brush
import app.graphics.ShaderBrush
import app.graphics.SolidColor
import app.style.BrushStyle
import app.style.ColorStyle
import app.text.ParagraphStyle
import app.text.PlatformParagraphStyle
import app.text.SpanStyle
import app.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimatedTextStyleLambdaTest {
    /**
     * Puts 1 in the upper 32 bits and the float's raw bits in the lower 32, so sp(16f) and sp(12f)
     * differ only in the low word and blend to sp(14f).
     */
    private fun sp(v: Float) = (1L shl 32) or v.toRawBits().toLong()

    /** The style and colour that content gets when [start] blends into [end] half way. */
    private fun blend(start: TextStyle, end: TextStyle, animate: Boolean = false): Pair<TextStyle, Any?> {
        val composer = Composer()
        composer.locals[TypographyLocals.localTypography] = Typography(start, end)
        var seen: Pair<TextStyle, Any?>? = null
        AnimatedTextStyleLambda(0.5f, 0x11L shl 32, { c, _ ->
            seen = c.consume(TextStyleProviders.localTextStyle) as TextStyle to c.consume(TextStyleProviders.localContentColor)
        }, 0, animate, 0xFF00FF00L shl 32)(composer, 0)
        // Throws a NullPointerException if the content lambda never ran.
        return seen!!
    }

    @Test
    fun labelStyleIsBlendedAndProvided() {
        val (style, color) = blend(
            TextStyle(SpanStyle(ColorStyle(0xFF000000L shl 32), sp(16f), FontWeight(400)), ParagraphStyle(platformStyle = PlatformParagraphStyle(true))),
            TextStyle(SpanStyle(ColorStyle(0xFF6464C8L shl 32), sp(12f), FontWeight(700))))
        assertEquals(0x11L shl 32, color)
        // Each channel moves half way: 0x00 to 0x64 gives 0x32 for the first two, 0x00 to 0xC8
        // gives 0x64 for the last, and alpha stays 0xFF.
        assertEquals(ColorStyle(0xFF323264L shl 32), style.spanStyle.textForegroundStyle)
        // Size 16 to 12 gives 14, and weight 400 to 700 gives 550.
        assertEquals(sp(14f) to FontWeight(550), style.spanStyle.fontSize to style.spanStyle.fontWeight)
        // The start's PlatformParagraphStyle(true) is not kept at the midpoint.
        assertEquals(PlatformParagraphStyle(false), style.paragraphStyle.platformStyle)
        // With animate set, blending a style with itself yields the last constructor argument as
        // the foreground, so that colour overrides the blended one.
        assertEquals(ColorStyle(0xFF00FF00L shl 32), blend(style, style, true).first.spanStyle.textForegroundStyle)
    }

    @Test
    fun brushesBlendTheirAlphaOrAreRejected() {
        fun brushed(brush: Brush, alpha: Float) = TextStyle(SpanStyle(BrushStyle(brush, alpha)))
        val solid = SolidColor(0xFF000000L shl 32)
        // A solid brush collapses to a ColorStyle whose alpha is the blended 0.5 of 0xFF, rounded
        // to 0x80.
        assertEquals(ColorStyle(0x80000000L shl 32), blend(brushed(solid, 0f), brushed(solid, 1f)).first.spanStyle.textForegroundStyle)
        val shader = ShaderBrush()
        // A shader brush stays a BrushStyle and only its alpha is blended.
        assertEquals(BrushStyle(shader, 0.5f), blend(brushed(shader, 0f), brushed(shader, 1f)).first.spanStyle.textForegroundStyle)
        // A brush that is neither solid nor a shader matches no branch of the blend.
        assertEquals(NoWhenBranchMatchedException::class, runCatching { blend(brushed(Brush(), 1f), brushed(Brush(), 1f)) }.exceptionOrNull()!!::class)
    }
}
