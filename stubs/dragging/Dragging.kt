// Stands in for the UI toolkit's draggable node and its drag event (invented dragging.* names).
package dragging

import kotlinx.coroutines.channels.SendChannel

/** A drag by the [packed] offset. */
data class DragDelta(@JvmField val packed: Long)

/** A draggable node; [events] takes its drag events while a drag runs; [locals] the composition locals it reads. */
class DragNode {
    @JvmField var events: SendChannel<Any>? = null
    @JvmField val locals = HashMap<Any?, Any?>()
}
