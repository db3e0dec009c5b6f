// Stands in for the UI toolkit's failed-check helper.
package checks

object Checks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
