/*
 * Four constructors fill the same four fields, and invoke casts them back according to variant.
 * Three constructors fix variant at 1, 4 or 3, while the general one takes variant as an argument.
 * The constructors store their arguments in different fields, so each branch of invoke has to read
 * the fields in the layout its constructor used.
 */
@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import Oa.L1_2
import Oa.P_2
import Oa.V1
import Oa.m1_2

import Z.B_2

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

/**
 * Re-invokes one of several composables, chosen by [variant], with the captured
 * arguments and updated changed flags.
 */
class ComposableDispatchLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val variant: Int

    val target: Any?

    val callback: Any?

    val secondCallback: Any?

    val changedFlags: Int

    constructor(target: P_2, callback: Function1<*, *>, secondCallback: Function0<*>, changed: Int) : super(2) {
        this.variant = 1
        this.target = target
        this.callback = callback
        this.secondCallback = secondCallback
        this.changedFlags = changed
    }

    /**
     * This is the only constructor that yields variants 0 and 2. Any value outside 0 to 3 falls to
     * the else branch, which casts the fields as the variant 4 constructor stores them.
     */
    constructor(target: Any?, callback: Function<*>, secondCallback: Function0<*>, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.target = target
        this.callback = callback
        this.secondCallback = secondCallback
        this.changedFlags = changed
    }

    /**
     * Takes the callback first but still stores it in callback, with L1_2 in target, so the else
     * branch can pass them to t_2.b in this argument order.
     */
    constructor(callback: Function0<*>, target: L1_2, secondCallback: Function1<*, *>, changed: Int) : super(2) {
        this.variant = 4
        this.callback = callback
        this.target = target
        this.secondCallback = secondCallback
        this.changedFlags = changed
    }

    /**
     * Puts V1 in secondCallback and the Function1 in callback; the variant 3 branch hands them to
     * Q9.j_2.k as target, secondCallback, callback.
     */
    constructor(target: l0.m, secondCallback: V1, callback: Function1<*, *>, changed: Int) : super(2) {
        this.variant = 3
        this.target = target
        this.secondCallback = secondCallback
        this.callback = callback
        this.changedFlags = changed
    }

    /**
     * The changed argument is not read; every branch forwards changedFlags with bit 0 set, passed
     * through B_2.y.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val flags = B_2.y(changedFlags or 1)
                z6.g_2.i(target as va.g_2, callback as Function0<Unit>, secondCallback as Function0<Unit>, composer, flags)
            }
            1 -> {
                val flags = B_2.y(changedFlags or 1)
                H9.g_2.K(target as P_2, callback as Function1<Any?, Unit>, secondCallback as Function0<Unit>, composer, flags)
            }
            2 -> {
                val flags = B_2.y(changedFlags or 1)
                H9.g_2.M(target as m1_2, callback as Aa.q_2, secondCallback as Aa.o_2, composer, flags)
            }
            3 -> {
                val flags = B_2.y(changedFlags or 1)
                Q9.j_2.k(target as l0.m, secondCallback as V1, callback as Function1<Any?, Unit>, composer, flags)
            }
            else -> {
                val flags = B_2.y(changedFlags or 1)
                t_2.b(callback as Function0<Unit>, target as L1_2, secondCallback as Function1<Any?, Unit>, composer, flags)
            }
        }
    }
}
