/*
 * Gives the indicator colors for a Kind. a() reads the b color from type.k and returns alpha set
 * w_2.b when F_2.p of it is above 0.5, else w_2.c. b() returns p_2.d for Neutral and Default, and
 * the theme color h for Themed.
 */
package app.search

import W.u_2
import androidx.compose.runtime.Composer
import W.w_2
import Z.B_2
import s0.F_2
import s0.p_2

class SearchIndicatorColors(val type: Kind) : u_2 {

    override fun a(composer: Composer): W.h_2 {
        composer.Z(-457451996)
        val colors = type.k(composer)
        composer.Z(-2133647540)
        val color = B_2.s(p_2(colors.b), composer)
        composer.q(false)
        // Light content colors get one alpha set, dark ones the other
        val alpha = if (F_2.p((color.value as p_2).a) > 0.5) w_2.b else w_2.c
        composer.q(false)
        return alpha
    }

    override fun b(composer: Composer): Long {
        composer.Z(-1975968033)
        val color: Long = when (type) {
            Kind.Neutral -> p_2.d
            Kind.Themed -> {
                composer.Z(-2124194779)
                val themeColors = composer.j(Ya.f_2.e) as Ya.b_2
                composer.q(false)
                themeColors.h
            }
            Kind.Default -> p_2.d
            else -> throw NoWhenBranchMatchedException()
        }
        composer.q(false)
        return color
    }
}
