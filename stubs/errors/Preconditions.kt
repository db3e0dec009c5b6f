// Stands in for the UI toolkit's precondition helpers (invented errors.Preconditions).
package errors

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
