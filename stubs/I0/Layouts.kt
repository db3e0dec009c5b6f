// Stands in for the UI toolkit's layout helpers (obfuscated I0 names): node bounds, a plain layout and the modifier materializer.
package I0

import androidx.compose.runtime.Composer

/** Something laid out; [bounds] is where it sits in the root. */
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

    /** The node's modifier content: sets [modifier] and the key hash on the node. */
    fun i(modifier: l0.p_2): h0.s_2 = h0.s_2(509942095) { updater: Any?, composer: Any?, _: Any? ->
        val target = (updater as Z.S0_2).a
        val hash = (composer as Composer).T.hashCode()
        Z.B_2.u(target, l0.a_2.c(composer, modifier), K0.j_2.c)
        if (target.S || target.M() != hash) x.H_2.n(hash, target, hash, K0.j_2.f)
    }

    fun materializerOf(modifier: l0.p_2): h0.s_2 = i(modifier)

    fun materializer(modifier: l0.p_2): h0.s_2 = i(modifier)
}
