// Stands in for the UI toolkit's layout helpers (obfuscated I0 names): the modifier materializer of a node.
package I0

import androidx.compose.runtime.Composer

object i0_2 {
    /** The node's modifier content: sets [modifier] and the key hash on the node. */
    @JvmStatic
    fun i(modifier: l0.p_2): h0.s_2 = h0.s_2(509942095) { updater: Any?, composer: Any?, _: Any? ->
        val target = (updater as Z.S0_2).a
        val hash = (composer as Composer).T.hashCode()
        Z.B_2.u(target, l0.a_2.c(composer, modifier), K0.j_2.c)
        if (target.S || target.M() != hash) x.H_2.n(hash, target, hash, K0.j_2.f)
    }

    @JvmStatic
    fun materializerOf(modifier: l0.p_2): h0.s_2 = i(modifier)

    @JvmStatic
    fun materializer(modifier: l0.p_2): h0.s_2 = i(modifier)
}
