// Stands in for the UI runtime's job-completion handler class (obfuscated Od.d_2); kind 3 finishes an owner's shutdown.
package Od

import java.util.concurrent.CancellationException

/** An owner whose shutdown a kind-3 handler finishes once its runner job has completed. */
interface ShutdownOwner {
    fun finishShutdown(cause: Throwable?)
}

class d_2(private val kind: Int, private val owner: Any?, private val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(jobCause: Throwable?) {
        check(kind == 3) { "Handler kind $kind is not stood in for" }
        // The runner job's own failure is kept with the cause, unless it is only the cancellation.
        if (jobCause != null && jobCause !is CancellationException && jobCause !== cause) cause?.addSuppressed(jobCause)
        (owner as ShutdownOwner).finishShutdown(cause)
    }
}
