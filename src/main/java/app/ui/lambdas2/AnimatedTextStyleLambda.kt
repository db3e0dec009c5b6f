/*
 * Builds a text style part-way between the typography's subtitle1 and caption styles at the given
 * fraction, then passes it to TextStyleProviders together with the initial color and the wrapped
 * content. Inside invoke, the span style and the paragraph style are blended field by field.
 * Continuous values such as colors, sizes, weights, offsets and indents go through MathLerps,
 * Colors or Lerps.lerpTextUnit, and values that cannot be blended go through Lerps.lerpDiscrete. A
 * field missing on one side is first replaced by a neutral default, so both ends of each blend
 * have a value. When animate is set, the finished style is copied with targetColor before it is
 * provided.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import app.colors.ColorMath
import app.compose.ComposerImpl
import app.drawing.DrawStyle
import app.font.FontFamily
import app.font.FontStyle
import app.font.FontSynthesis
import app.font.FontWeight
import app.graphics.Brush
import app.graphics.Colors
import app.graphics.ShaderBrush
import app.graphics.Shadow
import app.graphics.SolidColor
import app.intl.LocaleList
import app.mathutil.MathLerps
import app.runtime.ComposableContent
import app.style.BaselineShift
import app.style.BrushStyle
import app.style.ColorStyle
import app.style.Hyphens
import app.style.LineBreak
import app.style.LineHeightStyle
import app.style.TextAlign
import app.style.TextDecoration
import app.style.TextDirection
import app.style.TextForegroundStyle
import app.style.TextGeometricTransform
import app.style.TextIndent
import app.style.TextMotion
import app.style.UnspecifiedForeground
import app.text.Lerps
import app.text.ParagraphPlatformExtras
import app.text.ParagraphStyle
import app.text.PlatformParagraphStyle
import app.text.PlatformSpanStyle
import app.text.SpanStyle
import app.text.TextStyle
import kotlin.ranges.coerceIn

class AnimatedTextStyleLambda(
    @JvmField val fraction: Float, @JvmField val initialColor: Long, @JvmField val content: ComposableContent,
    @JvmField val changedFlags: Int, @JvmField val animate: Boolean, @JvmField val targetColor: Long
) : Function2<Composer?, Int, Unit> {
    /**
     * This is the composable body. It either skips the whole group or recomputes the blended style
     * on every call, because nothing is cached in the object's fields between calls.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips only when the change flags, masked with 0B1011, equal 2 and the composer also
        // reports that it may skip. In every other case the style is rebuilt.
        if ((changed and 0B1011) == 2 && (composer as ComposerImpl).shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            // Both ends come from the same consumed typography: startStyle is the subtitle1 end of
            // the blend and endStyle is the caption end.
            val startStyle = (composerImpl.consume(TypographyLocals.localTypography) as Typography).subtitle1
            val endStyle = (composerImpl.consume(TypographyLocals.localTypography) as Typography).caption

            // Interpolate the span style between the two typography styles
            val startSpan = startStyle.spanStyle
            val endSpan = endStyle.spanStyle
            val startForeground = startSpan.textForegroundStyle
            val endForeground = endSpan.textForegroundStyle
            // Three cases are handled: neither side is a brush, both sides are brushes, or one of
            // each. Only the first two blend values; the mixed case switches the whole foreground
            // through lerpDiscrete.
            val startIsBrush = startForeground is BrushStyle
            // Stays UnspecifiedForeground whenever a blended color comes out as 16L or a blended
            // brush is null.
            var foreground: TextForegroundStyle = UnspecifiedForeground.INSTANCE
            if (!startIsBrush && endForeground !is BrushStyle) {
                // Colors are blended from each style's plain color. Note that the fraction comes
                // first for Colors.lerp, unlike MathLerps.lerp, where it comes last.
                val color = Colors.lerp(fraction, startForeground.color(), endForeground.color())
                // 16L is the unspecified color value
                if (color != 16L) {
                    foreground = ColorStyle(color)
                }
            } else if (startIsBrush && endForeground is BrushStyle) {
                // The brush and its alpha are blended separately: the brush itself goes through
                // lerpDiscrete, while the alpha goes through MathLerps.lerp.
                val startBrush = startForeground as BrushStyle
                val brush = Lerps.lerpDiscrete(startBrush.brush, endForeground.brush, fraction) as Brush?
                val alpha = MathLerps.lerp(startBrush.alpha, endForeground.alpha, fraction)
                if (brush != null) {
                    // A solid-color brush is folded into a plain ColorStyle by modulating its
                    // color with the blended alpha, so the result carries no separate alpha.
                    if (brush is SolidColor) {
                        val color = ColorMath.modulateAlpha(alpha, brush.value)
                        if (color != 16L) {
                            foreground = ColorStyle(color)
                        }
                    } else {
                        // Only SolidColor and ShaderBrush are handled; any other Brush subtype
                        // throws NoWhenBranchMatchedException.
                        if (brush !is ShaderBrush) {
                            throw NoWhenBranchMatchedException()
                        }
                        foreground = BrushStyle(brush, alpha)
                    }
                }
            } else {
                // Mixed brush/color pairs are not blended; the whole foreground style is chosen
                // discretely.
                foreground = Lerps.lerpDiscrete(startForeground, endForeground, fraction) as TextForegroundStyle
            }

            val fontFamily = Lerps.lerpDiscrete(startSpan.fontFamily, endSpan.fontFamily, fraction) as FontFamily?
            val fontSize = Lerps.lerpTextUnit(fraction, startSpan.fontSize, endSpan.fontSize)
            val startWeight = startSpan.fontWeight ?: FontWeight.DEFAULT
            val endWeight = endSpan.fontWeight ?: FontWeight.DEFAULT
            // Missing weights count as FontWeight.DEFAULT, and the blended weight is clamped to
            // 1..1000. For example, a result of 1200 becomes 1000 and a result of 0 becomes 1.
            val weight = MathLerps.lerpInt(fraction, startWeight.weight, endWeight.weight).coerceIn(1, 1000)
            val fontWeight = FontWeight(weight)
            val fontStyle = Lerps.lerpDiscrete(startSpan.fontStyle, endSpan.fontStyle, fraction) as FontStyle?
            val fontSynthesis = Lerps.lerpDiscrete(startSpan.fontSynthesis, endSpan.fontSynthesis, fraction) as FontSynthesis?
            val fontFeatureSettings = Lerps.lerpDiscrete(startSpan.fontFeatureSettings, endSpan.fontFeatureSettings, fraction) as String?
            val letterSpacing = Lerps.lerpTextUnit(fraction, startSpan.letterSpacing, endSpan.letterSpacing)
            // An absent baseline shift counts as a multiplier of 0, so the span always receives a
            // non-null BaselineShift built from the blended multiplier.
            val baselineShift = MathLerps.lerp(
                startSpan.baselineShift?.multiplier ?: 0.0f,
                endSpan.baselineShift?.multiplier ?: 0.0f,
                fraction
            )
            // Absent transforms count as TextGeometricTransform.NONE. scaleX and skewX are blended
            // independently into a new transform that is always non-null.
            val startTransform = startSpan.textGeometricTransform ?: TextGeometricTransform.NONE
            val endTransform = endSpan.textGeometricTransform ?: TextGeometricTransform.NONE
            val textGeometricTransform = TextGeometricTransform(
                MathLerps.lerp(startTransform.scaleX, endTransform.scaleX, fraction),
                MathLerps.lerp(startTransform.skewX, endTransform.skewX, fraction)
            )
            val localeList = Lerps.lerpDiscrete(startSpan.localeList, endSpan.localeList, fraction) as LocaleList?
            val background = Colors.lerp(fraction, startSpan.background, endSpan.background)
            val textDecoration = Lerps.lerpDiscrete(startSpan.textDecoration, endSpan.textDecoration, fraction) as TextDecoration?

            val startShadow = startSpan.shadow ?: Shadow()
            val endShadow = endSpan.shadow ?: Shadow()
            val shadowColor = Colors.lerp(fraction, startShadow.color, endShadow.color)
            // Offsets pack x in the high 32 bits and y in the low 32 bits
            val startOffset = startShadow.offset
            val endOffset = endShadow.offset
            // The x halves are unpacked from raw float bits. For example, an offset whose high
            // word is 0x40000000 has x = 2.0f.
            val offsetX = MathLerps.lerp(
                Float.fromBits((startOffset shr 32).toInt()),
                Float.fromBits((endOffset shr 32).toInt()),
                fraction
            )
            val offsetY = MathLerps.lerp(
                Float.fromBits((startOffset and 0xffffffffL).toInt()),
                Float.fromBits((endOffset and 0xffffffffL).toInt()),
                fraction
            )
            // Repacks x into the high word and y into the low word. Masking y with 0xffffffffL
            // stops the sign extension of a negative y's bits from overwriting x.
            val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            val blurRadius = MathLerps.lerp(startShadow.blurRadius, endShadow.blurRadius, fraction)
            val shadow = Shadow(blurRadius, shadowColor, offset)

            val startPlatform = startSpan.platformStyle
            // The platform span style is null only when both sides lack one. Otherwise the start
            // side's value is used, falling back to PlatformSpanStyle.DEFAULT.
            val platformStyle =
                if (startPlatform == null && endSpan.platformStyle == null) {
                    null
                } else {
                    startPlatform ?: PlatformSpanStyle.DEFAULT
                }
            val drawStyle = Lerps.lerpDiscrete(startSpan.drawStyle, endSpan.drawStyle, fraction) as DrawStyle?
            val spanStyle = SpanStyle(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, BaselineShift(baselineShift), textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle
            )

            // Interpolate the paragraph style between the two typography styles
            val startParagraph = startStyle.paragraphStyle
            val endParagraph = endStyle.paragraphStyle
            // TextAlign values are wrapped so that lerpDiscrete receives objects, then unwrapped
            // with value. The same wrap-and-unwrap pattern is used for text direction, line break
            // and hyphens.
            val textAlign = (Lerps.lerpDiscrete(
                TextAlign(startParagraph.textAlign),
                TextAlign(endParagraph.textAlign),
                fraction
            ) as TextAlign).value
            val textDirection = (Lerps.lerpDiscrete(
                TextDirection(startParagraph.textDirection),
                TextDirection(endParagraph.textDirection),
                fraction
            ) as TextDirection).value
            val lineHeight = Lerps.lerpTextUnit(fraction, startParagraph.lineHeight, endParagraph.lineHeight)
            // Absent indents count as TextIndent.NONE; first-line and rest-line indents are
            // blended separately.
            val startIndent = startParagraph.textIndent ?: TextIndent.NONE
            val endIndent = endParagraph.textIndent ?: TextIndent.NONE
            val textIndent = TextIndent(
                Lerps.lerpTextUnit(fraction, startIndent.firstLine, endIndent.firstLine),
                Lerps.lerpTextUnit(fraction, startIndent.restLine, endIndent.restLine)
            )
            var platformParagraph = startParagraph.platformStyle
            val endPlatformParagraph = endParagraph.platformStyle
            // When both sides lack a platform paragraph style it stays null; otherwise a missing
            // side is replaced by PlatformParagraphStyle.DEFAULT.
            if (platformParagraph != null || endPlatformParagraph != null) {
                val defaultPlatform = PlatformParagraphStyle.DEFAULT
                if (platformParagraph == null) {
                    platformParagraph = defaultPlatform
                }
                val endPlatform = endPlatformParagraph ?: defaultPlatform
                val startPadding = platformParagraph.includeFontPadding
                val endPadding = endPlatform.includeFontPadding
                // A new platform style is built only when the includeFontPadding flags differ,
                // taking the flag that lerpDiscrete picks. When the flags match, the start side's
                // style (or the default) is kept.
                if (startPadding != endPadding) {
                    Lerps.lerpDiscrete(ParagraphPlatformExtras(), ParagraphPlatformExtras(), fraction) as ParagraphPlatformExtras
                    platformParagraph = PlatformParagraphStyle(Lerps.lerpDiscrete(startPadding, endPadding, fraction) as Boolean)
                }
            }
            val lineHeightStyle = Lerps.lerpDiscrete(startParagraph.lineHeightStyle, endParagraph.lineHeightStyle, fraction) as LineHeightStyle?
            val lineBreak = (Lerps.lerpDiscrete(
                LineBreak(startParagraph.lineBreak),
                LineBreak(endParagraph.lineBreak),
                fraction
            ) as LineBreak).value
            val hyphens = (Lerps.lerpDiscrete(
                Hyphens(startParagraph.hyphens),
                Hyphens(endParagraph.hyphens),
                fraction
            ) as Hyphens).value
            val textMotion = Lerps.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, fraction) as TextMotion?
            val paragraphStyle = ParagraphStyle(
                textAlign, textDirection, lineHeight, textIndent, platformParagraph,
                lineHeightStyle, lineBreak, hyphens, textMotion
            )

            val textStyle = TextStyle(spanStyle, paragraphStyle)
            // With animate set, the blended style is copied with targetColor; otherwise it is
            // passed on exactly as blended.
            val style = if (animate) textStyle.copy(targetColor) else textStyle

            // Hands the initial color, the final style and the content to the provider. The flags
            // argument is derived from changedFlags by shifting and masking before it is
            // forwarded.
            TextStyleProviders.provideContentColorTextStyle(initialColor, style, content, composer, changedFlags shr 6 and 0xe or 0x180, 0)
        }
    }
}
