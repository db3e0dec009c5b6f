// Stands in for the UI toolkit's foundation layout under invented layout.* names: the G stand-ins.
package layout

import androidx.compose.runtime.Composer

object Arrangements {
    @JvmField val top = G.j_2.c
    @JvmField val start = G.j_2.a
}

object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: G.d_2, alignment: Any?, composer: Composer, changed: Int) = G.u_2.a(arrangement, alignment, composer, changed)
}

/** Children [space] apart, packed at the start. */
object Spacing {
    fun spacedBy(space: Int) = G.d_2(-1f, space)
}

/** The row scope of a button's content. */
interface ButtonScope

object Spacers {
    fun spacer(composer: Composer, modifier: modifier.UiModifier) = G.c_2.b(composer, modifier)

    fun spacer(modifier: modifier.UiModifier, composer: Composer, changed: Int) = G.c_2.b(composer, modifier)
}

typealias RowMeasurePolicies = G.U

object BoxPolicies {
    fun boxMeasurePolicy(alignment: l0.h_2, propagateMinConstraints: Boolean, composer: Composer, changed: Int) =
        G.o_2.f(alignment, propagateMinConstraints, composer, changed)
}
typealias RowScopeHolder = G.X_2
