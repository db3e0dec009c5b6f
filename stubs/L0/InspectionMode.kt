// Stands in for the UI toolkit's inspection-mode local (obfuscated L0.L0_2): true only in a design-time preview.
package L0

object L0_2 {
    @JvmField val a = Z.n1_2 { false }
}
