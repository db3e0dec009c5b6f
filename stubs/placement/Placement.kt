// Stands in for the UI toolkit's placeables and their placement scope (invented placement.*): each placeable keeps where and with which layer it was placed.
package placement

class PlacedItem(@JvmField val height: Int, @JvmField val apparentOffset: Long) {
    @JvmField var position: Long? = null
    @JvmField var layer: layers.DrawLayer? = null

    /**
     * The zIndex argument is ignored here, unlike Compose, where zIndex orders drawing among
     * sibling placeables.
     */
    fun placeWithLayer(position: Long, zIndex: Float, layer: layers.DrawLayer) {
        this.position = position
        this.layer = layer
    }
}

/** Places placeables in order ([placed]). */
class PlacingScope {
    @JvmField val placed = ArrayList<PlacedItem>()

    companion object {
        @JvmStatic
        fun prepare(scope: PlacingScope, placeable: PlacedItem) = scope.placed.add(placeable)

        @JvmStatic
        fun placeRelativeOffset(scope: PlacingScope, placeable: PlacedItem, position: Long) {
            placeable.position = position
            scope.placed.add(placeable)
        }
    }
}
