/*
 * Lazy grid holders. GridState keeps the nearest item range in a mutable state that starts empty,
 * and GridContent pairs that state with the item keys and their index map.
 */
package app.lazylist

import app.lazylayout.KeyIndexMap
import composestate.MutableValueState

/** The items of a lazy grid, by index: their keys. */
class ItemContent(@JvmField val keys: List<Any?>)

/** A lazy grid's state: the range of items near its scroll position. */
class GridState {
    class ScrollPosition {
        @JvmField val nearestRange = MutableValueState<Any?>(IntRange.EMPTY)
    }

    @JvmField val scrollPosition = ScrollPosition()
}

/** What a lazy grid draws: its state, items and the index of each key near the scroll position; [renderCell] draws a cell. */
class GridContent(@JvmField val state: GridState, @JvmField val content: ItemContent, @JvmField val keyIndexMap: KeyIndexMap) {
    /**
     * Emits a renderCell marker with the index and key; changed is not passed on.
     */
    fun renderCell(index: Int, key: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composer.emit("renderCell", index, key)
}
