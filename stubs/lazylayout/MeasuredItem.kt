// Stands in for the UI toolkit's measured lazy-list item (invented lazylayout.* names): its placeables, offsets and placement animations.
package lazylayout

import itemanimation.ItemPlacementAnimation

/** The placement animations of items, by key and placeable index. */
class ItemAnimator {
    @JvmField val animations = HashMap<Any?, List<ItemPlacementAnimation?>>()

    fun getAnimation(index: Int, key: Any?) = animations[key]?.getOrNull(index)
}

/** An item at packed [offset] (Int.MIN_VALUE as [mainAxisOffset] until positioned), seen between the main-axis bounds. */
class MeasuredItem(
    @JvmField val key: Any?,
    @JvmField val placeables: List<placement.PlacedItem>,
    @JvmField val offset: Long,
    @JvmField val minMainAxisOffset: Int,
    @JvmField val maxMainAxisOffset: Int,
    @JvmField val animator: ItemAnimator,
) {
    @JvmField var mainAxisOffset = Int.MIN_VALUE
    @JvmField var visualOffset = 0L
}
