// Stands in for the UI toolkit's ripple-theme local (obfuscated R.V).
package R

object V {
    @JvmField val a = Z.n1_2 { null }
}
