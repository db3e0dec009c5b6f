/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and a changed value. Each constructor fixes variant and spreads its arguments across
 * the shared untyped fields in its own order. invoke reads variant, casts every field back to the
 * type that constructor stored, and forwards the stored changed value with its lowest bit set and
 * passed through B_2.y, in place of the changed argument it receives.
 */
@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import S.a1_2

import Z.B_2

import androidx.compose.runtime.Composer

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState

import java.io.Serializable

import kotlin.jvm.internal.Lambda

class ComposableArgsLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 by the Va.t_2 one and 1 by the SharedPartnerAuthState one;
     * invoke sends every value other than 0 to the t_2.d branch.
     */
    val variant: Int

    val primary: Any?

    val secondary: Any?

    val onValueChange: Any?

    val tertiary: Any?

    val quaternary: Any?

    val extra: Any?

    val payload: Serializable?

    val trailing: Any?

    val changedFlags: Int

    constructor(
        sheetState: a1_2,
        state: SharedPartnerAuthState,
        onSelect: Function1<*, *>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        paneAction: JalleLorPaneLambda,
        details: (Any?) -> Any?,
        changed: Int
    ) : super(2) {
        this.variant = 1
        this.primary = sheetState
        this.secondary = state
        this.onValueChange = onSelect
        this.tertiary = firstAction
        this.quaternary = secondAction
        this.extra = thirdAction
        // Fits the Serializable field because JalleLorPaneLambda extends Lambda, which is
        // Serializable; the other constructor stores a String here.
        this.payload = paneAction
        this.trailing = details
        this.changedFlags = changed
    }

    constructor(
        first: Va.t_2,
        second: Va.t_2,
        onSelect: Function1<*, *>,
        items: List<*>,
        third: Va.t_2,
        text: String,
        fourth: Va.t_2,
        action: Function0<*>,
        changed: Int
    ) : super(2) {
        this.variant = 0
        this.primary = first
        this.secondary = second
        this.onValueChange = onSelect
        // This constructor puts the list in extra and the text in payload, so which field holds
        // what depends on variant, and the casts in invoke must follow the same mapping.
        this.extra = items
        this.tertiary = third
        this.payload = text
        this.quaternary = fourth
        this.trailing = action
        this.changedFlags = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The incoming changed argument is not read; a stored value of 6, for example,
                // becomes 7 before B_2.y sees it.
                val flags = B_2.y(changedFlags or 1)
                H9.g_2.O(
                    primary as Va.t_2, secondary as Va.t_2, onValueChange as Function1<Any?, Unit>, extra as List<*>,
                    tertiary as Va.t_2, payload as String, quaternary as Va.t_2, trailing as Function0<Unit>,
                    composer, flags
                )
            }
            else -> {
                val flags = B_2.y(changedFlags or 1)
                t_2.d(
                    primary as a1_2, secondary as SharedPartnerAuthState, onValueChange as Function1<Any?, Unit>,
                    tertiary as Function0<Unit>, quaternary as Function0<Unit>, extra as Function0<Unit>,
                    payload as JalleLorPaneLambda, trailing as (Any?) -> Any?, composer, flags
                )
            }
        }
    }
}
