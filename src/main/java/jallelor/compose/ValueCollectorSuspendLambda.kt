@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import Nd.I_2

import Z.i0_2

import kotlin.coroutines.Continuation

/** Passes the current value of [state] to [onValue]. */
class ValueCollectorSuspendLambda(
    val state: i0_2<*>,
    continuation: Continuation<*>?,
    val onValue: Function1<*, *>
) : suspend (I_2) -> Unit {

    /**
     * Reads the value once per run and passes it on. The scope and continuation are not used.
     */
    override suspend fun invoke(scope: I_2) {
        val value = state.value
        (onValue as Function1<Any?, Any?>).invoke(value)
    }
}
