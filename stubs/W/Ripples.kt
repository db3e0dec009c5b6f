// Stands in for the UI toolkit's ripple theme values (obfuscated W names): ripple alphas and their local.
package W

/** Ripple alphas when dragged, focused, hovered and pressed. */
data class h_2(@JvmField val dragged: Float, @JvmField val focused: Float, @JvmField val hovered: Float, @JvmField val pressed: Float)

/** The ripple local [a], and the alphas over light ([b]) and dark ([c]) content. */
object w_2 {
    @JvmField val a = Z.n1_2 { null }
    @JvmField val b = h_2(0.16f, 0.24f, 0.08f, 0.24f)
    @JvmField val c = h_2(0.08f, 0.12f, 0.04f, 0.12f)
}

/** A ripple theme: the ripple alphas [a] and colour [b] for the content being drawn. */
interface u_2 {
    fun a(composer: androidx.compose.runtime.Composer): h_2

    fun b(composer: androidx.compose.runtime.Composer): Long
}
