// Stands in for a data store's actor (obfuscated U1.g0_2): its message queue [g0_2.c] on a kotlinx channel.
package U1

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

class g0_2 {
    @JvmField val c = Queue()

    /** The queue: [a] sends, [i] closes with a cause, [c] takes the next message if any. */
    class Queue {
        private val channel = Channel<Any?>(Channel.UNLIMITED)

        fun a(message: Any?) = channel.trySend(message)

        fun i(cause: Throwable?, cancel: Boolean) = channel.close(cause)

        fun c(): ChannelResult<Any?> = channel.tryReceive()
    }
}
