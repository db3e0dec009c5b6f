// Stands in for the UI toolkit's subcomposed layout: its scope, measure policy and result, a reusable content host's state and layout content (invented layout.* names).
package layout

import androidx.compose.runtime.Composer

class LayoutContent

/** A measured layout of [width] by [height] pixels holding [children]. */
data class MeasureOutcome(@JvmField val width: Int, @JvmField val height: Int, @JvmField val children: List<Any?>)

/** A subcomposed layout's scope: each slot's content is composed by a composer of its own, kept by slot id. */
class SubcomposeScope {
    private val slots = HashMap<Any?, Composer>()

    /** Composes [content] for [slotId] and gives what it drew. */
    fun subcompose(slotId: Any?, content: h0.s_2): List<Any?> {
        val composer = slots[slotId]?.also { it.recompose() } ?: Composer().also { slots[slotId] = it }
        content(composer, 0)
        return composer.nodes.toList()
    }
}

/** The measure policy of a box with constraints: it takes the largest size [constraints] allow and holds the children. */
open class SlotMeasurePolicy {
    open fun measure(scope: SubcomposeScope, measurables: List<Any?>, constraints: Long) =
        MeasureOutcome(units.LayoutConstraints.maxWidth(constraints), units.LayoutConstraints.maxHeight(constraints), measurables)
}

/** The state of a reusable content host: [activeState] tells whether its content shows. */
class HostState {
    @JvmField val activeState = composestate.MutableValueState<Any?>(true)
}
