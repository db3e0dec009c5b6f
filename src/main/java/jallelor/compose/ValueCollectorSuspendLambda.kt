/*
 * A suspend block that ignores its scope and passes state.value to onValue through an unchecked
 * Function1 cast, discarding the result.
 */
@file:Suppress("UNCHECKED_CAST")

package jallelor.compose

import app.compose.State

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Passes the current value of [state] to [onValue]. */
class ValueCollectorSuspendLambda(
    val state: State<*>,
    continuation: Continuation<*>?,
    val onValue: Function1<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once, at the moment the block runs; later changes to state are not passed on.
        val value = state.value
        (onValue as Function1<Any?, Any?>).invoke(value)
    }
}
