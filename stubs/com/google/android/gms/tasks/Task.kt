// Stands in for the play-services task: a result that completes once, with a value, an exception or cancelled, and tells its listeners.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener {
    fun onComplete(task: Task<*>)
}

/** A task that [setResult], [setException] or [cancel] completes. */
class Task<T> {
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener>>()
    var isComplete = false
        private set
    var isCanceled = false
        private set
    var exception: Exception? = null
        private set
    private var value: T? = null

    /**
     * A cancelled task gives null here, where play-services throws CancellationException; a
     * failure comes wrapped in a plain RuntimeException, not RuntimeExecutionException.
     */
    val result: T?
        get() {
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            return value
        }

    fun setResult(result: T) = complete { value = result }

    fun setException(e: Exception) = complete { exception = e }

    fun cancel() = complete { isCanceled = true }

    private fun complete(outcome: () -> Unit) {
        val toCall = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            outcome()
            isComplete = true
            listeners.toList()
        }
        toCall.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
    }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener): Task<T> {
        val now = synchronized(this) { isComplete.also { if (!it) listeners.add(executor to listener) } }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }
}
