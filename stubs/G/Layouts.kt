// Stands in for the UI toolkit's foundation layout (obfuscated G names): arrangements, measure policies, padding values, spacer; a key-event lambda (G.V).
package G

import androidx.compose.runtime.Composer
import modifier.Element
import modifier.UiModifier

/** Padding on the four sides, in dp: start [a], top [b], end [c], bottom [d]. */
data class N_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** The left padding in [direction]: the start [a], or right to left the end [c]. */
    fun a(direction: geometry.Direction) = if (direction == geometry.Direction.Rtl) c else a
}

/** Places children along an axis: [bias] -1 packs them at the start, 0 centres, 1 at the end; [spacing] (dp) goes between them. */
class d_2(@JvmField val bias: Float, @JvmField val spacing: Int) {
    private fun arrange(total: Int, sizes: IntArray, gap: Int): IntArray {
        var position = Math.round((total - sizes.sum() - gap * (sizes.size - 1).coerceAtLeast(0)) * (1 + bias) / 2)
        return IntArray(sizes.size) { i -> position.also { position += sizes[i] + gap } }
    }

    fun spacing(): Float = spacing.toFloat()

    /** Puts into [out] the positions of children of [sizes] in [total] pixels at [density]'s scale. */
    fun arrange(density: units.DensityScope, total: Int, sizes: IntArray, direction: geometry.Direction, out: IntArray) {
        arrange(total, sizes, density.roundToPx(spacing())).copyInto(out)
    }
}

/** Arrangements: start or top [a], end [b], top [c]. */
object j_2 {
    @JvmField val a = d_2(-1f, 0)
    @JvmField val b = d_2(1f, 0)
    @JvmField val c = d_2(-1f, 0)
}

/**
 * A measure policy that lays children out along one axis ([vertical] for a column) with [arrangement],
 * and across it with [alignment] (an l0.f_2 or l0.g_2); a box ([arrangement] null) aligns them with an l0.h_2.
 */
open class w_2(@JvmField val vertical: Boolean, @JvmField val arrangement: d_2?, @JvmField val alignment: Any?)

typealias r_2 = w_2

object u_2 {
    fun a(arrangement: d_2, alignment: Any?, composer: Composer, changed: Int): w_2 = composer.cache(arrangement to alignment) { w_2(true, arrangement, alignment) }
}

object o_2 {
    /**
     * [propagateMinConstraints] is ignored here, while Compose's box policy passes the box's
     * minimum constraints on to its children when it is true.
     */
    fun f(alignment: l0.h_2, propagateMinConstraints: Boolean, composer: Composer, changed: Int): r_2 = composer.cache(alignment) { w_2(true, null, alignment) }

    fun rememberPolicy(alignment: l0.h_2, propagateMinConstraints: Boolean, composer: Composer, changed: Int): r_2 =
        f(alignment, propagateMinConstraints, composer, changed)
}

/** The column scope: [a] is the scope itself; [a] with a modifier makes its child take the remaining space. */
object x_2 {
    @JvmField val a = this

    fun a(modifier: UiModifier): UiModifier = modifier.then(Element("Weight", listOf(1f)))
}

object c_2 {
    fun b(composer: Composer, modifier: UiModifier) = composer.emit("Spacer", modifier)
}

/** The row measure policy. */
object U {
    fun a(arrangement: d_2, alignment: Any?, composer: Composer, changed: Int): w_2 = composer.cache(arrangement to alignment) { w_2(false, arrangement, alignment) }

    fun rowMeasurePolicy(arrangement: d_2, alignment: Any?, composer: Composer, changed: Int): w_2 = a(arrangement, alignment, composer, changed)
}

/** The row scope: [a] and [instance] are the scope itself; [weight] gives a child its share of the row's width. */
object X_2 {
    @JvmField val a = this
    @JvmField val instance = this

    fun weight(modifier: UiModifier, weight: Float, fill: Boolean): UiModifier =
        modifier.then(androidx.compose.foundation.layout.LayoutWeightElement(weight, fill))
}

/** An offset modifier's node: [E], [F] in dp; [G] places from the start edge. */
class K_2(@JvmField val E: Float, @JvmField val F: Float, @JvmField val G: Boolean)

/** [K_2] with the start-edge flag in [I]. */
class M_2(@JvmField val E: Float, @JvmField val F: Float, @JvmField val I: Boolean)

/** An offset given by [E] in pixels; [F] places from the start edge. */
class L_2(@JvmField val E: (I0.Q_2) -> h1.j_2, @JvmField val F: Boolean)

/** A padding modifier's node over padding values [E]. */
class O_2(@JvmField val E: N_2)

/** A compiled key-event lambda of the payment SDK's code field. */
class V(vararg captured: Any?) : Z.RecordedLambda("G.V", captured, 1)
