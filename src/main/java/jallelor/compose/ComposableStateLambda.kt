@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import Z.B_2

import androidx.compose.runtime.Composer

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState

import kotlin.jvm.internal.Lambda

/**
 * In the last branch, callback must be a JalleLorPaneLambda and subject a
 * SharedPartnerAuthState. Only variants 0 and 1 use the stored flags unshifted.
 */
class ComposableStateLambda(
    val subject: Any?,
    val callback: Function<*>,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val flags = B_2.y(changedFlags or 1)
                z6.g_2.t(subject as Throwable, callback as Function1<Any?, Unit>, composer, flags)
            }
            1 -> {
                val flags = B_2.y(changedFlags or 1)
                H9.g_2.I(subject as Xa.a_2, callback as Function1<Any?, Unit>, composer, flags)
            }
            else -> {
                // Skips when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val stateFlag = (subject as SharedPartnerAuthState).d()
                    // Moves bits 4–6 up to 10–12 and drops the rest. For example, 0x70 becomes
                    // 0x1c00, and 0x0f becomes 0.
                    val flags = changedFlags shl 6 and 0x1c00
                    e5.s_2.d(false, 0.0f, stateFlag, callback as JalleLorPaneLambda, composer, flags, 3)
                }
            }
        }
    }
}
