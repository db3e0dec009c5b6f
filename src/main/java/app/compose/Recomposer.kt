/*
 * Tracks a recomposer's lifecycle under one lock; at shutdown it ends in ShutDown with the cause
 * recorded. Emitter pushes values into a send channel without suspending.
 */
package app.compose

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

enum class RecomposerState { ShutDown, ShuttingDown, Inactive }

/** Runs recompositions; [stateLock] guards the other fields. */
class Recomposer : Od.ShutdownOwner {
    @JvmField
    val stateLock = Any()

    @JvmField
    var runnerJob: Job? = null

    @JvmField
    val state = MutableStateFlow(RecomposerState.Inactive)

    @JvmField
    var workContinuation: CancellableContinuation<Unit>? = null

    @JvmField
    var closeCause: Throwable? = null

    override fun finishShutdown(cause: Throwable?) {
        // Cause and state change together under the lock, so a reader holding the lock never sees
        // ShutDown without its cause.
        synchronized(stateLock) {
            closeCause = cause
            state.value = RecomposerState.ShutDown
        }
    }
}

/** Sends each value handed to [emit] into [channel]. */
class Emitter(@JvmField val channel: SendChannel<Any?>) {
    fun emit(value: Any?) {
        // trySend never suspends; its result is not checked, so a value the channel refuses is
        // dropped.
        channel.trySend(value)
    }
}
