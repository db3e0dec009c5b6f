package app.compose.lambdas

import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope

/** Resets [state] to an empty value when [active] is false. */
class ResetStateSuspendLambda(val active: Boolean, val state: MutableValueState<a1.y_2>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While active is true, the state keeps its current value.
        if (!active) {
            state.value = a1.y_2(null, 0L, 7)
        }
    }
}
