// Stands in for the payment SDK's request result (invented async.* names): not started, loading, a value, a failure.
package async

sealed class Async<out T> : l4.b_2 {
    /** The value once there is one, else null. */
    fun getValue(): T? = (this as? Success<T>)?.value
}

object Uninitialized : Async<Nothing>()

class Loading<out T> : Async<T>()

class Success<out T>(@JvmField val value: T) : Async<T>()

class Fail<out T>(@JvmField val error: Throwable) : Async<T>()
