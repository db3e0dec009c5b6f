// Stands in for the UI toolkit's gesture helper waitForUpOrCancellation.
package gestures

import pointer.PointerAwaitScope
import pointer.PointerEvent
import pointer.PointerPass

object PointerGestures {
    /** The next release, or null when the gesture is consumed elsewhere or the events end first. */
    @JvmStatic
    suspend fun waitForRelease(scope: PointerAwaitScope, pass: PointerPass): PointerEvent? {
        while (true) {
            val event = scope.events.receiveCatching().getOrNull() ?: return null
            // Unlike Compose's waitForUpOrCancellation, this has no out-of-bounds check and
            // ignores pass.
            if (event.isConsumed) return null
            if (!event.pressed) return event
        }
    }
}
