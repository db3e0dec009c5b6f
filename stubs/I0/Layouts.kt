// Stands in for the UI toolkit's layout helpers (obfuscated I0 names): node bounds, a plain layout and the modifier materializer.
package I0

import androidx.compose.runtime.Composer

/** Something laid out, such as a node coordinator; [bounds] is where it sits in the root. */
fun interface Placed {
    fun bounds(): r0.c_2
}

object i0_2 {
    /** The bounds of [coordinates] in the root. */
    fun e(coordinates: Placed): r0.c_2 = coordinates.bounds()

    /** Lays out [content] with [modifier]: a layout node whose content is [content]. */
    fun b(modifier: l0.p_2, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        composer.startNode()
        if (composer.S) composer.k(K0.j_2.b) else composer.m0()
        Z.B_2.u(composer, modifier, K0.j_2.c)
        content(composer, 0)
        composer.endGroup()
    }

    /** The node's modifier content (the app's StripeImageContent, variant 2): sets [modifier] and the key hash on the node. */
    fun i(modifier: l0.p_2): h0.s_2 = h0.s_2(509942095, app.compose.lambdas.StripeImageContent(modifier, 2))

    fun materializerOf(modifier: l0.p_2): h0.s_2 = i(modifier)

    fun materializer(modifier: l0.p_2): h0.s_2 = i(modifier)
}

/** A measured piece of layout: width [a], height [b]. */
open class Z_2(@JvmField val a: Int, @JvmField val b: Int)

/** A measure scope: its density and [layoutDirection]. */
class Q_2(override val density: Float, @JvmField val layoutDirection: geometry.Direction) : h1.c_2

/** Places pieces in a parent [width] wide, laid out in [direction]; [placed] keeps each one's packed position. */
class Y_2(private val width: Int, private val direction: geometry.Direction) {
    @JvmField val placed = LinkedHashMap<Z_2, Long>()

    companion object {
        /** Places at [x], [y]. */
        fun g(scope: Y_2, piece: Z_2, x: Int, y: Int) {
            scope.placed[piece] = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        }

        /** Places at [x], [y] from the start edge, mirrored right to left. */
        fun i(scope: Y_2, piece: Z_2, x: Int, y: Int) =
            g(scope, piece, if (scope.direction == geometry.Direction.Rtl) scope.width - piece.a - x else x, y)

        /** [i] and [g] with a layer; no layer is drawn here. */
        fun l(scope: Y_2, piece: Z_2, x: Int, y: Int) = i(scope, piece, x, y)

        fun n(scope: Y_2, piece: Z_2, x: Int, y: Int, layer: Any?, defaults: Int) = g(scope, piece, x, y)
    }
}

/** A measure scope: a density that turns pixels into dp ([L]). */
typealias m0_2 = h1.c_2
