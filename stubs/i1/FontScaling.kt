// Stands in for the UI toolkit's non-linear font-scale converter factory (obfuscated i1.b_2); it holds no tables, so every scale is linear.
package i1

object b_2 {
    /** The non-linear converter of [fontScale], or null where none is known: this stand-in knows none. */
    fun a(fontScale: Float): h1.a_2? = null
}
