// Stands in for the UI toolkit's forEachGesture loop.
package gestureloop

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import pointer.PointerAwaitScope
import pointer.PointerInputContext

object GestureLoops {
    /** Runs [block] for one gesture after another until the events end. */
    @JvmStatic
    suspend fun forEachGesture(scope: PointerInputContext, block: suspend (PointerAwaitScope) -> Unit) {
        try {
            // Unlike Compose's forEachGesture, this does not await all pointers up between
            // gestures.
            while (true) block(scope)
        } catch (e: ClosedReceiveChannelException) {
        }
    }
}
