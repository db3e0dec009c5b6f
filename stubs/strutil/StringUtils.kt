// Stand-in for an outlined string-building helper (obfuscated outside code).
package strutil

object StringUtils {
    /** Note the order: the value comes first, the prefix second; the result is prefix + value. */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value
}
