// Stands in for helpers kept under obfuscated U4 names: composables, a channel factory, time parsing; U4.j_2 is also a kind type.
package U4

import androidx.compose.runtime.Composer
import kotlinx.coroutines.channels.Channel

open class j_2 {
    companion object {
        fun b(vararg args: Any?) = Composer.record("U4.j_2.b", args)
        fun f(vararg args: Any?) = Composer.record("U4.j_2.f", args)

        /** The label of [paymentMethod]: its type, and a card's last digits. */
        fun D(paymentMethod: pb.Z0_2, resources: android.content.res.Resources): String =
            listOfNotNull(paymentMethod.type, paymentMethod.last4?.let { "···· $it" }).joinToString(" ")

        /** A channel of [capacity] (Int.MAX_VALUE: unlimited). */
        fun d(capacity: Int, defaults: Int, onUndelivered: ((Any?) -> Unit)?) = EventChannel(Channel(capacity, onUndeliveredElement = onUndelivered))
    }
}

/** A channel; [j] and [offer] send without suspending. */
class EventChannel(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    fun j(element: Any?) = channel.trySend(element)

    /**
     * This stub returns false when the channel was closed with a cause, whereas the library's
     * offer throws that cause.
     */
    override fun offer(element: Any?) = channel.trySend(element).isSuccess
}

object n_2 {
    fun a(vararg args: Any?) = Composer.record("U4.n_2.a", args)
    fun c(vararg args: Any?) = Composer.record("U4.n_2.c", args)

    /** The epoch milliseconds of an RFC 3339 time, or null. */
    fun U(time: Any?): Long? = (time as String?)?.let { java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli() }
}
