// Stands in for the UI toolkit's text decoration and text colour style (obfuscated g1 names).
package g1

/** A text decoration; [b] is none. */
class l_2 private constructor() {
    companion object {
        @JvmField val b = l_2()
    }
}

/** The colour style of text: [b] its colour, [a] its alpha, [c] its brush (none here); [a] in the companion is the unset one. */
class n_2(private val color: Long) {
    fun b() = color

    fun a() = s0.p_2.c(color)

    fun c(): Any? = null

    companion object {
        @JvmField val a = n_2(16L)
    }
}
