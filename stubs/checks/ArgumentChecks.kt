// Stand-in for a precondition helper (obfuscated outside code).
package checks

object ArgumentChecks {
    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }
}
