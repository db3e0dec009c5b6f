// Stand-in for two helpers: a key's value from its Android key code, and the lenient message formatting of argument checks.
package utility

object Conversions {
    @JvmStatic
    fun keyFromCode(keyCode: Int): Long = keyCode.toLong()

    /** Puts [value] in place of the first %s of [message], or after it in brackets when there is none. */
    @JvmStatic
    fun formatMessage(message: String, value: Any?): String =
        if (message.contains("%s")) message.replaceFirst("%s", value.toString()) else "$message [$value]"
}
