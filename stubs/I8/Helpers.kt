// Stands in for UI toolkit helpers kept under one obfuscated name (I8.D_2): navigation controller, rect rounding, a composable.
package I8

import androidx.compose.runtime.Composer
import kotlin.math.roundToInt

object D_2 {
    /** The navigators, kept by the composer as the navigation controller's. */
    fun l0(navigators: Array<D3.P_2>, composer: Composer): List<D3.P_2> = composer.cache(null) { navigators.toList() }

    fun m0(rect: r0.c_2) = h1.k_2(rect.a.roundToInt(), rect.b.roundToInt(), rect.c.roundToInt(), rect.d.roundToInt())

    fun L(vararg args: Any?) = Composer.record("I8.D_2.L", args)
}
