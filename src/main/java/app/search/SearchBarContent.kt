/*
 * Composable body that sets up a clickable surface through e0_2.c. It has zero elevation, a
 * rounded shape from SearchBarDefaults.cornerSize, 16 padding on each side and colors from
 * style.k. The content lambda wraps focused, content and changed.
 */
package app.search

import Ba.w_2
import G.N_2
import L0.A0_2
import S.G_2
import S.e0_2
import androidx.compose.runtime.Composer
import h0.s_2
import kotlin.jvm.internal.Lambda
import l0.p_2

class SearchBarContent(
    val changed: Int,
    val style: Kind,
    val modifier: p_2,
    val enabled: Boolean,
    val debouncer: ClickDebouncer,
    val focused: Boolean,
    val onClick: () -> Unit,
    val content: s_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.S()
        } else {
            val noElevation = 0f
            // All five elevation values are 0, so the surface has the same flat elevation in every
            // state.
            val elevation = G_2.b(noElevation, noElevation, noElevation, noElevation, noElevation, composer, 0)
            val shape = M.i_2.a(SearchBarDefaults.cornerSize)
            composer.Z(-982635024)
            val padding = 16f
            val contentPadding = N_2(padding, padding, padding, padding)
            composer.q(false)
            val colors = style.k(composer)
            // The click action captures the debouncer, the focused flag and onClick together.
            val onClickAction = A0_2(debouncer, focused, onClick)
            // The content lambda is keyed by a fixed group id and captures focused, content and
            // changed.
            val contentLambda = h0.t_2.b(2103161800, composer, w_2(focused, content, changed, 1))
            // The flags keep bits 4–6 of changed and move bits 13–15 down to 7–9, with 0x30000000
            // always set. For example, changed 0x2070 gives 0x300000F0.
            e0_2.c(
                onClickAction, modifier, enabled, null, elevation, shape, null, colors, contentPadding, contentLambda,
                composer, (changed and 0x70) or 0x30000000 or (changed shr 6 and 0x380), 72
            )
        }
        return Unit
    }
}
