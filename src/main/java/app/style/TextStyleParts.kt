/*
 * Models the separate attributes a text style is made of. A foreground is a plain colour, a brush
 * with alpha, or unspecified; only ColorStyle reports a real colour, and the other two report 16.
 * The remaining types each wrap a single number or a pair, and the data classes give them value
 * equality.
 */
package app.style

import app.graphics.Brush

/** What a text's foreground is drawn with; [color] is 16 when it is not a plain colour. */
interface TextForegroundStyle {
    fun color(): Long
}

data class ColorStyle(@JvmField val value: Long) : TextForegroundStyle {
    override fun color() = value
}

data class BrushStyle(@JvmField val brush: Brush, @JvmField val alpha: Float) : TextForegroundStyle {
    override fun color() = 16L
}

/**
 * The private constructor keeps INSTANCE the only unspecified foreground, so it can be compared by
 * identity.
 */
class UnspecifiedForeground private constructor() : TextForegroundStyle {
    override fun color() = 16L

    companion object {
        @JvmField val INSTANCE = UnspecifiedForeground()
    }
}

data class BaselineShift(@JvmField val multiplier: Float)

data class TextGeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float) {
    companion object {
        @JvmField val NONE = TextGeometricTransform(1f, 0f)
    }
}

/** Indents of the first and the other lines, as packed text units. */
data class TextIndent(@JvmField val firstLine: Long, @JvmField val restLine: Long) {
    companion object {
        @JvmField val NONE = TextIndent(0L, 0L)
    }
}

data class TextAlign(@JvmField val value: Int)

data class TextDirection(@JvmField val value: Int)

data class LineBreak(@JvmField val value: Int)

data class Hyphens(@JvmField val value: Int)

class LineHeightStyle

class TextDecoration

class TextMotion
