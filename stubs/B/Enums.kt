// Stands in for a compiled enum helper (obfuscated B.y_2): [t] the name of an enum value.
package B

object y_2 {
    fun t(value: Any): String = (value as Enum<*>).name
}
