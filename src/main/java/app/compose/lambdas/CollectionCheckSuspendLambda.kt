/*
 * Runs as a coroutine body where each guard returns early, so the callback fires only after every
 * check passes. Clearing visible right after the callback keeps a later run from firing it again.
 */
package app.compose.lambdas

import app.consent.model.ConsentDetails
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback
import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope

/** Calls [onDismiss] and clears [visible] once loaded details have entries and [visible] is still set. */
class CollectionCheckSuspendLambda(val request: ConsentAction, val host: H.z_2, val visible: MutableValueState<Boolean>, val onDismiss: ConsentDoneCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null value returns at once, but a non-null value of another type makes the cast throw.
        val details = request.getValue() as ConsentDetails? ?: return
        val entries = details.entries ?: return
        if (entries.isEmpty()) return
        if (host.i.a()) return
        if (visible.value) {
            onDismiss.invoke()
            visible.value = false
        }
    }
}
