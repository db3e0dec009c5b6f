// Stands in for the UI toolkit's pointer events (obfuscated E0 names): an event (E0.m), the passes (E0.n_2) and the scope that awaits events (E0.M_2).
package E0

import kotlinx.coroutines.channels.Channel

/** An event: the pressed buttons [c] (a bit each) and its changes [a]. */
class m(@JvmField val c: Int, @JvmField val a: List<v_2>)

enum class n_2 { Initial, Main, Final }

/** The pointer-input scope. */
typealias z_2 = M_2

/** Awaits pointer events; a test or the host sends them. */
open class M_2 {
    private val events = Channel<m>(Channel.UNLIMITED)

    fun send(event: m) {
        events.trySend(event)
    }

    /** The next event of [pass]. */
    suspend fun b(pass: n_2): Any = events.receive()
}
