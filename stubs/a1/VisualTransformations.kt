// Stands in for the UI toolkit's visual transformation (obfuscated a1.I_2) and the one that changes nothing (a1.H_2.a).
package a1

interface I_2

object H_2 {
    @JvmField val a = object : I_2 {}
}
