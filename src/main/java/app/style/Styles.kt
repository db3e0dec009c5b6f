/*
 * Holds the app's default colours, ripple theme and text-selection colours as values that theme
 * code reads. Colours are Longs with the colour value in the high 32 bits, which is why each
 * literal is shifted left by 32.
 */
package app.style

import androidx.compose.runtime.Composer

/** The app's colours: the one its theme gives the system bars. */
class StyleColors(@JvmField val systemBarColor: Long)

/** The app's style locals: its colours ([localColors]) and the ripple theme its theme gives content. */
object StyleLocals {
    /**
     * The value read when nothing above provides this local.
     */
    @JvmField
    val localColors = Z.n1_2 { StyleColors(0xFFFFFFFFL shl 32) }

    /** Ripples in the content's own colour, with the alphas of light content. */
    @JvmField
    val rippleTheme: W.u_2 = object : W.u_2 {
        override fun a(composer: Composer): W.h_2 = W.w_2.b

        override fun b(composer: Composer): Long = s0.p_2.d
    }
}

/** Text-selection colours: the handle's and the selected text's background. */
class SelectionStyle(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long) {
    companion object {
        /** The app's: a blue handle over the same blue at 40%. */
        @JvmField
        val colors = SelectionStyle(0xFF2255DDL shl 32, s0.p_2.b(0.4f, 0xFF2255DDL shl 32))
    }
}
