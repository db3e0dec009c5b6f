package app.compose.lambdas

import app.consent.model.ConsentDetails
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback

/** Calls [onDismiss] and clears [visible] once loaded details have entries and [visible] is still set. */
class CollectionCheckSuspendLambda(val flow: ConsentAction, val host: H.z_2, val visible: Z.i0_2<Boolean>, val onDismiss: ConsentDoneCallback) : suspend (Nd.I_2) -> Unit {
    override suspend fun invoke(scope: Nd.I_2) {
        // A null value, null entries, empty entries or a true host.i.a() each end the call with
        // visible untouched.
        val cardIssue = flow.getValue() as ConsentDetails? ?: return
        val issue = cardIssue.entries ?: return
        if (issue.isEmpty()) return
        if (host.i.a()) return
        if (visible.value) {
            // onDismiss runs while visible is still true and before it is cleared.
            onDismiss.invoke()
            visible.value = false
        }
    }
}
