/*
 * Replays a t_2.g composable call with the captured partner auth arguments, and builds the changed
 * value differently by variant. Variant 0 always recomposes, passing changedFlags with bit 0 set
 * through B_2.y. Every other variant first checks the incoming changed value for a skip, and
 * otherwise remaps bit groups of changedFlags into a new value.
 */
@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import Z.B_2

import androidx.compose.runtime.Composer

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState

import kotlin.jvm.internal.Lambda

class JalleLorComposableLambda(
    val state: SharedPartnerAuthState,
    val paneAction: JalleLorPaneLambda,
    val firstAction: Function0<*>,
    val secondAction: Function0<*>,
    val details: (Any?) -> Any?,
    val thirdAction: Function0<*>,
    val onSelect: Function1<*, *>,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Variant 0 never reads the changed argument; only the else branch does.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val flags = B_2.y(changedFlags or 1)
                t_2.g(
                    state, paneAction, firstAction as Function0<Unit>, secondAction as Function0<Unit>, details,
                    thirdAction as Function0<Unit>, onSelect as Function1<Any?, Unit>, composer, flags
                )
            }
            else -> {
                // Skips when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // For changedFlags 0x100, shifted is 0x20 and both masks on it give 0. The or
                    // adds 8, 0x70000 and 0x100 is 0, and 0x100 shl 12 masked by 0x380000 is
                    // 0x100000, so t_2.g receives 0x100008.
                    val shifted = changedFlags shr 3
                    t_2.g(
                        state, paneAction, firstAction as Function0<Unit>, secondAction as Function0<Unit>, details,
                        thirdAction as Function0<Unit>, onSelect as Function1<Any?, Unit>, composer,
                        (shifted and 0x1c00) or ((shifted and 0x380) or 8) or (0x70000 and changedFlags) or
                            ((changedFlags shl 12) and 0x380000)
                    )
                }
            }
        }
    }
}
