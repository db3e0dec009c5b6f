// Stand-in for the string-building helper that generated toString() bodies call (obfuscated outside code).
package textbuilder

object BuilderUtils {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()
}
