// Stands in for the payment SDK's text styles (obfuscated Wa.e_2).
package Wa

object e_2 {
    @JvmField val c = "Wa.e_2.c"
}
