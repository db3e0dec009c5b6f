// Stands in for the task-await glue (obfuscated Xd names): a direct executor and the listener that resumes the waiting continuation.
package Xd

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

object a_2 {
    @JvmField val a = Executor { it.run() }
}

/** Resumes [continuation] with the task's result, its exception, or a cancellation. */
class b_2(private val continuation: Nd.n_2, kind: Int) : OnCompleteListener {
    override fun onComplete(task: Task<*>) {
        val exception = task.exception
        continuation.resumeWith(
            when {
                exception != null -> Result.failure(exception)
                task.isCanceled -> Result.failure(CancellationException("Task $task was cancelled normally."))
                else -> Result.success(task.result)
            }
        )
    }
}
