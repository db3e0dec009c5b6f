// Stand-in for the material theme's access: its typography and colours, from their composition locals (the S stand-ins), and the content-alpha local.
package material

import androidx.compose.runtime.Composer

object ContentAlpha {
    @JvmField val local = S.V.a
}

object MaterialAccess {
    @JvmStatic
    fun typography(composer: Composer) = composer.consume(S.l2_2.b) as S.k2_2

    @JvmStatic
    fun colors(composer: Composer) = composer.consume(S.P_2.a) as S.N_2
}
