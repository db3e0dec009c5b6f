// Stands in for the UI toolkit's ripple indication (invented ripple.Ripples): a remembered ripple of a radius and colour.
package ripple

import androidx.compose.runtime.Composer

data class Ripple(@JvmField val radius: Float, @JvmField val color: Long)

object Ripples {
    /**
     * The cache is keyed on colour only, so a new radius keeps the old ripple, whereas Material's
     * rememberRipple remembers by bounded and radius and tracks colour changes.
     */
    fun rememberRipple(radius: Float, color: Long, composer: Composer, changed: Int, defaults: Int): Ripple =
        composer.cache(color) { Ripple(radius, color) }
}
