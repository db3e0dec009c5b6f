// Stands in for a library helper (invented errors.Failures): the error for a value that should never arrive.
package errors

object Failures {
    fun unexpected(value: Any?): Throwable = IllegalStateException("Unexpected value: $value")
}
