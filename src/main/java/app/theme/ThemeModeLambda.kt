/*
 * Holds the arguments for one of two composable calls so they can be replayed later. The
 * constructor that is used sets `mode`: 0 for the `Context`-first signature and 1 for the
 * `Boolean`-first one. Both share the same untyped slots (`extra`, `firstDependency`,
 * `secondDependency`). `invoke` casts each slot back to the type that mode stored before calling
 * `ScreenKt.Screen` or `M_2.a`.
 */
package app.theme

import S.M_2
import S.c0_2
import S.u1_2
import Z.B_2
import android.content.Context
import androidx.compose.runtime.Composer
import app.screen.ScreenKt
import h0.s_2
import interaction.InteractionTracker
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import modifier.UiModifier

/** Restart lambda that calls one of two composables again with the captured arguments. */
class ThemeModeLambda : Lambda<Any>, Function2<Any, Any, Any> {

    /**
     * Selects the branch in `invoke`. Only 0 picks `Screen`; any other value takes the `M_2.a`
     * branch.
     */
    @JvmField
    val mode: Int

    /**
     * Holds a `Context` when `mode` is 0 and a `UiModifier` when `mode` is 1. `invoke` casts it
     * without checking, so it must match `mode`.
     */
    @JvmField
    val extra: Any

    @JvmField
    val flagA: Boolean

    @JvmField
    val flagB: Boolean

    /**
     * Holds a `u1_2` when `mode` is 0 and an `InteractionTracker` when `mode` is 1.
     */
    @JvmField
    val firstDependency: Any

    /**
     * Holds an `s_2` when `mode` is 0 and a `c0_2` when `mode` is 1.
     */
    @JvmField
    val secondDependency: Any

    @JvmField
    val changedFlags: Int

    constructor(
        context: Context,
        flagA: Boolean,
        flagB: Boolean,
        state: u1_2,
        content: s_2,
        changedFlags: Int
    ) : super(2) {
        this.mode = 0
        this.extra = context
        this.flagA = flagA
        this.flagB = flagB
        this.firstDependency = state
        this.secondDependency = content
        this.changedFlags = changedFlags
    }

    constructor(
        flagA: Boolean,
        modifier: UiModifier,
        flagB: Boolean,
        source: InteractionTracker,
        style: c0_2,
        changedFlags: Int
    ) : super(2) {
        this.mode = 1
        this.flagA = flagA
        this.extra = modifier
        this.flagB = flagB
        this.firstDependency = source
        this.secondDependency = style
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> {
                p1 as Composer
                // Setting bit 0 before `B_2.y` means the input always has its low bit on. For
                // example, 6 becomes 7 and 7 stays 7.
                val bitmask = B_2.y(changedFlags or 1)
                ScreenKt.Screen(extra as Context, flagA, flagB, firstDependency as u1_2, secondDependency as s_2, p1, bitmask)
            }

            else -> {
                p1 as Composer
                val bitmask = B_2.y(changedFlags or 1)
                M_2.a(flagA, extra as UiModifier, flagB, firstDependency as InteractionTracker, secondDependency as c0_2, p1, bitmask)
            }
        }
        // `p2` is never read, and the result is always `Unit`.
        return Unit
    }
}
