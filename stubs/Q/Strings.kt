// Stands in for a compiled string helper (obfuscated Q.i_2): [j] joins two strings.
package Q

object i_2 {
    fun j(first: String, second: String): String = first + second
}
