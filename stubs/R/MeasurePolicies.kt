// Stands in for a UI toolkit measure policy (obfuscated R.I_2.a): children placed at the top start.
package R

object I_2 {
    @JvmField val a = G.w_2(true, null, l0.c_2.a)
}
