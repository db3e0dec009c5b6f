// Stands in for the UI toolkit's text alignment (obfuscated g1.k_2): 3 is centre.
package g1

data class k_2(@JvmField val a: Int)
