/*
 * Models an anchored slider: each dragTo appends its offset to the scope's list in call order,
 * repeats included, and SliderState holds the anchor map together with two value states that start
 * at null.
 */
package app.ui.lambdas2

import composestate.MutableValueState

/** Drags an anchored state. */
class AnchorDragScope {
    @JvmField val offsets = ArrayList<Float>()

    companion object {
        /** Drags [scope] to [offset]. */
        @JvmStatic
        fun dragTo(scope: AnchorDragScope, offset: Float) {
            scope.offsets.add(offset)
        }
    }
}

/** An anchored slider: the offset of each value it can rest at, its current value and the value it animates to. */
class SliderState(private val anchorOffsets: Map<Any?, Float>) {
    @JvmField val dragScope = AnchorDragScope()
    @JvmField val animationTarget = MutableValueState<Any?>(null)
    @JvmField val currentValueState = MutableValueState<Any?>(null)

    fun anchors() = anchorOffsets
}
