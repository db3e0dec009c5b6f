// Stands in for the UI toolkit's context-menu gesture helper awaitFirstRightClickDown, with its compiled (CPS) form.
package menugestures

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import pointer.PointerAwaitScope
import pointer.PointerEvent

object ContextMenuGestures {
    private val pending = ConcurrentHashMap<Continuation<*>, Result<Any?>>()

    /** The next press of the secondary button; other events are skipped. */
    @JvmStatic
    suspend fun awaitMenuPress(scope: PointerAwaitScope): PointerEvent {
        while (true) {
            // Ends the gesture loop without throwing through the channel, which would load the
            // coroutine library's Android probe outside a sandbox.
            val event = scope.events.receiveCatching().getOrNull() ?: throw ClosedReceiveChannelException("events ended")
            if (event.pressed && event.secondary) return event
        }
    }

    /**
     * The compiled form: a call with a [continuation] already handed the press resumes it with that
     * press (the scope is not needed then); any other call waits in [scope] and resumes the
     * continuation when the press comes.
     */
    @JvmStatic
    @JvmName("awaitMenuPressCps")
    fun awaitMenuPress(scope: PointerAwaitScope?, continuation: Continuation<Any?>): Any? {
        pending.remove(continuation)?.let { return it.getOrThrow() }
        val wait: suspend (PointerAwaitScope) -> Any? = { awaitMenuPress(it) }
        return wait.startCoroutineUninterceptedOrReturn(scope!!, Continuation(continuation.context) {
            pending[continuation] = it
            continuation.resumeWith(it)
        })
    }
}
