package app.compose

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

enum class RecomposerState { ShutDown, ShuttingDown, Inactive }

/**
 * Runs recompositions: [b] is the state lock, [c] the runner job, [t] the state, [q] the work
 * continuation and [d] the cause it was closed with.
 */
class Recomposer : Od.ShutdownOwner {
    @JvmField
    val b = Any()

    @JvmField
    var c: Job? = null

    @JvmField
    val t = MutableStateFlow(RecomposerState.Inactive)

    @JvmField
    var q: CancellableContinuation<Unit>? = null

    @JvmField
    var d: Throwable? = null

    override fun finishShutdown(cause: Throwable?) {
        synchronized(b) {
            d = cause
            t.value = RecomposerState.ShutDown
        }
    }
}

/** Sends each value handed to [b] into [a]. */
class Emitter(@JvmField val a: SendChannel<Any?>) {
    fun b(value: Any?) {
        a.trySend(value)
    }
}
