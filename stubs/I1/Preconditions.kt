// Stands in for AndroidX Core's preconditions (obfuscated I1.f_2): [e] rejects null with the message given.
package I1

object f_2 {
    fun <T> e(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
