// Stands in for the UI toolkit's pointer input: input changes, passes and a queue of events that a test feeds.
package pointer

import kotlinx.coroutines.channels.Channel

class PointerEvent(@JvmField val position: Long, @JvmField val pressed: Boolean, @JvmField val secondary: Boolean) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

enum class PointerPass { Initial, Main, Final }

open class PointerAwaitScope {
    @JvmField val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun send(event: PointerEvent) {
        events.trySend(event)
    }

    /** Ends the stream of events. */
    fun close() {
        events.close()
    }
}

class PointerInputContext : PointerAwaitScope()
