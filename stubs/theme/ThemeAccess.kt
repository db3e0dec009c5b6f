// Stand-in for the payment UI's theme access (also named AppTheme): its colours (the theme.ThemeLocals local), its shapes local, border stroke, the dark-colour test and the theme composable (records its call).
package theme

import androidx.compose.runtime.Composer

class ThemeShapes(@JvmField val borderStrokeWidth: Float, @JvmField val corner: Float = 6f)

/** A border of [width] drawn with [brush]. */
class BorderStroke(@JvmField val width: Float, @JvmField val brush: s0.L_2)

typealias AppTheme = ThemeAccess

object ThemeAccess {
    @JvmField
    val localShapes = Z.n1_2 { ThemeShapes(1f) }

    @JvmStatic
    fun colors(composer: Composer) = composer.consume(ThemeLocals.localColors) as ThemeColors

    @JvmStatic
    fun shapes(composer: Composer) = composer.consume(localShapes) as ThemeShapes

    /** The theme's border: the primary colour when [selected], else the border colour. */
    @JvmStatic
    fun borderStroke(selected: Boolean, composer: Composer, changed: Int): BorderStroke {
        val colors = colors(composer)
        return BorderStroke(shapes(composer).borderStrokeWidth, s0.L_2(if (selected) colors.h else colors.borderColor))
    }

    @JvmStatic
    fun Theme(vararg args: Any?) = Composer.record("AppTheme.Theme", args)

    /** True when the luminance of the colour (ARGB in the high 32 bits) is below one half. */
    @JvmStatic
    fun isDarkColor(color: Long): Boolean {
        val argb = color ushr 32
        return 0.299 * ((argb shr 16) and 0xFF) + 0.587 * ((argb shr 8) and 0xFF) + 0.114 * (argb and 0xFF) < 127.5
    }
}
