// Stand-in for the UI toolkit's drawing precondition helper (obfuscated outside code).
package drawing

object DrawChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
