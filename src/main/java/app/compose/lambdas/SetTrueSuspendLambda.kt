/*
 * Ignores its scope, and the write has no condition, so repeated runs leave the state true.
 */
package app.compose.lambdas

import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope

/** Sets [state] to true. */
class SetTrueSuspendLambda(val state: MutableValueState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
    }
}
