// Stands in for the UI toolkit's draw scope (obfuscated u0 names): its draw context and the fill draw style.
package u0

/** A draw scope over the draw context [context]. */
open class d_2(@JvmField val context: render.DrawState) {
    fun c0() = context
}

/** The fill draw style [a]. */
class g_2 private constructor() {
    companion object {
        @JvmField val a = g_2()
    }
}
