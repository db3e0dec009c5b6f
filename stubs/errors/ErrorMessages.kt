// Stands in for the payment SDK's error-message helper: the text a failure shows.
package errors

import network.RequestException

/** The text shown for a failure that carries no message of its own. */
class ErrorConfig(@JvmField val fallbackMessage: String)

fun displayMessageFor(error: Throwable, config: ErrorConfig): String =
    (error as? RequestException)?.error ?: config.fallbackMessage
