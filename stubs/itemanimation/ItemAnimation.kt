// Stands in for the UI toolkit's lazy-item placement animation (invented itemanimation.*): its delta, whether it runs, its layer and where it ends.
package itemanimation

import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope

class ItemPlacementAnimation(@JvmField val coroutineScope: CoroutineScope, @JvmField val layer: layers.DrawLayer) {
    @JvmField val placementDelta = MutableValueState<Any?>(geometry.OffsetValue(0L))
    @JvmField val isPlacementRunning = MutableValueState<Any?>(false)
    @JvmField var finalOffset = 0L
}

/** Cancels the animation: it stops with no delta left. */
class CancelAnimationBlock(private val animation: ItemPlacementAnimation, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.isPlacementRunning.value = false
        animation.placementDelta.value = geometry.OffsetValue(0L)
    }
}
