// Stand-in for the payment UI's theme access: its colours (the theme.ThemeLocals local), its shapes local, and the dark-colour test.
package theme

import androidx.compose.runtime.Composer

class ThemeShapes(@JvmField val borderStrokeWidth: Float)

object ThemeAccess {
    @JvmField
    val localShapes = Z.n1_2 { ThemeShapes(1f) }

    @JvmStatic
    fun colors(composer: Composer) = composer.consume(ThemeLocals.localColors) as ThemeColors

    @JvmStatic
    fun shapes(composer: Composer) = composer.consume(localShapes) as ThemeShapes

    /** True when the luminance of the colour (ARGB in the high 32 bits) is below one half. */
    @JvmStatic
    fun isDarkColor(color: Long): Boolean {
        val argb = color ushr 32
        return 0.299 * ((argb shr 16) and 0xFF) + 0.587 * ((argb shr 8) and 0xFF) + 0.114 * (argb and 0xFF) < 127.5
    }
}
