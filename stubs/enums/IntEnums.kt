// Stand-in for the helper that lists an int-coded enum's values (obfuscated outside code).
package enums

object IntEnums {
    /** The values 1 to [count] of an enum coded as ints. */
    @JvmStatic
    fun ordinals(count: Int): List<Int> = (1..count).toList()
}
