@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.menu

import menugestures.ContextMenuGestures
import pointer.PointerAwaitScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of ContextMenuGestures.awaitMenuPress; the sign bit of [label]
 * marks that the call is being resumed.
 */
class MenuSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: PointerAwaitScope? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        // Setting the sign bit marks this as a resumption, so awaitMenuPress continues from this
        // continuation's stored state instead of starting a fresh call.
        label = label or Int.MIN_VALUE
        return ContextMenuGestures.awaitMenuPress(null, this)
    }
}
