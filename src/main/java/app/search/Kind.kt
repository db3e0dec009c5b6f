/*
 * Search-bar styles, whose colours come from the theme in the composition, and a shared back-arrow
 * icon built lazily on first use.
 */
package app.search

import androidx.compose.runtime.Composer
import app.graphics.SolidColor

/** The style of a search bar. */
enum class Kind {
    Neutral,
    Themed,
    Default;

    /** The bar's colours from the theme: background [a] and content [b], the primary colour when Themed. */
    class Colors(@JvmField val a: Long, @JvmField val b: Long)

    fun k(composer: Composer): Colors {
        /**
         * The theme value is cast after it is read, so any other type there throws
         * ClassCastException.
         */
        val theme = composer.consume(Ya.f_2.e) as Ya.b_2
        /**
         * Only Themed takes h; Neutral and Default both take j.
         */
        return Colors(theme.b, if (this == Themed) theme.h else theme.j)
    }

    companion object {
        /**
         * lazy builds the vector once, on the first O() call, and its default mode synchronizes
         * that first build across threads.
         */
        private val back by lazy {
            val builder = y0.e_2("Filled.ArrowBack", 24f, 24f, 24f, 24f, 0L, 0, true, 224)
            val path = Ed.e_2(4)
            // An arrow pointing left: the head's two sides meet at (4, 12), the shaft runs to x 20.
            path.k(20f, 11f)
            path.i(7.8f, 11f)
            path.i(13.4f, 5.4f)
            path.i(12f, 4f)
            path.i(4f, 12f)
            path.i(12f, 20f)
            path.i(13.4f, 18.6f)
            path.i(7.8f, 13f)
            path.i(20f, 13f)
            path.f()
            y0.e_2.a(builder, path.a, SolidColor(s0.p_2.b))
            builder.b()
        }

        /** The back-arrow icon, built once. */
        @JvmStatic
        fun O(): y0.ImageVector = back
    }
}
