// Stands in for a text field's input filter (invented filters.*): the characters it lets through, digits.
package filters

object CharFilters {
    @JvmField val allowed: (Char) -> Boolean = Char::isDigit
}
