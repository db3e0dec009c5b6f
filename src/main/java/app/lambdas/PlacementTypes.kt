/*
 * Data holders that a layout reads while placing. ComposeHolder groups the slots, rect states and
 * inset lines. SliderStateHolder maps each slot to a SliderState of offsets. ResultEntry reads
 * four lines by position, and Measurer records where each node was placed.
 */
package app.lambdas

import androidx.compose.runtime.collection.MutableVector
import composestate.MutableValueState
import textinput.TextInputService

/** The slots of a layout, the rect states whose sides it writes as alignment lines, and those lines. */
class ComposeHolder(@JvmField val state: State) {
    class State(@JvmField val slots: List<Any?>, @JvmField val rectStates: MutableVector<Any?>, @JvmField val insetLines: List<Any?>)
}

/** One slot: the node placed first and the node placed last. */
class NodeEntry(@JvmField val startNode: Any?, @JvmField val endNode: Any?)

/** Where a slot's nodes go: start and end, and the range pair placed while [rangeVisible] holds true. */
class SliderState(
    @JvmField val startOffset: Long,
    @JvmField val rangeVisible: MutableValueState<Boolean>,
    @JvmField val rangeStart: Any?,
    @JvmField val rangeStartOffset: Long,
    @JvmField val rangeEnd: Any?,
    @JvmField val rangeEndOffset: Long,
    @JvmField val endOffset: Long,
)

class SliderStateHolder {
    /** The placement of each slot. */
    class Placements : LinkedHashMap<Any?, SliderState>() {
        /**
         * Returns null for a slot that has no placement.
         */
        fun lookup(slot: Any?) = get(slot)
    }

    @JvmField val placements = Placements()
}

/** The four alignment lines (left, top, right, bottom) of one rect. */
class ResultEntry(private vararg val lines: Any?) {
    /**
     * Lines are read by position, so with fewer than four arguments the accessors for the missing
     * lines throw an index exception.
     */
    fun left() = lines[0]
    fun top() = lines[1]
    fun right() = lines[2]
    fun bottom() = lines[3]
}

/**
 * NodeId overrides neither equals nor hashCode, so each instance is its own key in placed.
 */
class NodeId

/** Places nodes; the offset of each placed node is kept in [placed]. */
class Measurer {
    /**
     * Insertion order is kept; placing the same node again replaces its offset without moving it
     * in the order.
     */
    @JvmField val placed = LinkedHashMap<NodeId, Long>()

    companion object {
        @JvmStatic
        fun placeAt(measurer: Measurer, node: NodeId, offset: Long) {
            measurer.placed[node] = offset
        }
    }
}

/** The scope of a text field's layout, with the text-input service it shares. */
class LayoutScope(@JvmField val textInputService: TextInputService)
