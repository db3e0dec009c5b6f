// Stands in for the coroutine library's cancellable continuation (obfuscated Nd.n_2): resumed at most once, suspends until then.
package Nd

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class n_2(mode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    private var outcome: Result<Any?>? = null
    private var suspended = false

    override val context get() = delegate.context

    /** Makes it cancellable: this stand-in is cancelled by resuming it with a CancellationException. */
    fun s() {}

    /**
     * This stub silently ignores a second resume, whereas the library's cancellable continuation
     * throws IllegalStateException unless it was cancelled.
     */
    override fun resumeWith(result: Result<Any?>) {
        val resumeNow = synchronized(this) {
            if (outcome != null) return
            outcome = result
            suspended
        }
        if (resumeNow) delegate.resumeWith(result)
    }

    /** The result if it came already, else the suspended marker. */
    fun r(): Any? = synchronized(this) {
        val done = outcome ?: return COROUTINE_SUSPENDED.also { suspended = true }
        done.getOrThrow()
    }
}
