// Stands in for the app's obfuscated string helpers (jc.f_2).
package jc

object f_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun n(value: Int, prefix: String): String = prefix + value
}
