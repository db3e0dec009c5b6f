/*
 * Pairs an optional `N_2` with an optional `k2_2`; either may be null.
 */
package app.theme

import S.N_2
import S.k2_2

data class ThemeParameters(
    @JvmField val colors: N_2?,
    @JvmField val typography: k2_2?
)
