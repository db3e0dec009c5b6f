// Stands in for the UI toolkit's placement scope of a layout node and the node it places: position, size, alignment lines, children placed.
package node

class PlacementScope(@JvmField val node: PlacedNode) {
    @JvmField var isPlacing = false

    /** The packed integer offset; it starts as the unspecified marker. */
    @JvmField var offset = 9223372034707292159L
    @JvmField var size = 0L
    @JvmField val lines = LinkedHashMap<Any?, Int>()
    @JvmField val placed = ArrayList<List<Any?>>()

    fun putLine(line: Any?, position: Int) {
        lines[line] = position
    }
}

/** A node at [rootPosition] (packed floats) of [packedSize]; it is its own coordinator, layout node and placement delegate. */
class PlacedNode(@JvmField val rootPosition: Long, @JvmField var packedSize: Long) {
    @JvmField var placedCount = 0
    val delegate get() = this

    fun coordinates() = this

    fun layoutNode() = this

    fun positionInRoot(local: Long): Long =
        g5.d_2.d(r0.b_2.d(rootPosition) + r0.b_2.d(local), r0.b_2.e(rootPosition) + r0.b_2.e(local))

    fun packedSize() = packedSize

    fun onPlaced() {
        placedCount++
    }
}
