// Stands in for payment SDK theme helpers (obfuscated wc.l_2): the sheet composable, dp to pixels, the theme colours.
package wc

import android.content.Context
import androidx.compose.runtime.Composer

object l_2 {
    fun a(vararg args: Any?) = Composer.record("wc.l_2.a", args)

    fun b(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun g(composer: Composer) = composer.j(Ya.f_2.e) as Ya.b_2
}

/** The payment theme's shapes: [e].c.a is the corner radius in dp. */
object g_2 {
    class Size(@JvmField val a: Float)

    class Shapes(@JvmField val c: Size)

    @JvmField val e = Shapes(Size(6f))
}
