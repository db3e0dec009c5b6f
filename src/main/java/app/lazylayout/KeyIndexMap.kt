/*
 * Maps item keys to their indices within a range; unknown keys give -1.
 */
package app.lazylayout

import app.lazylist.ItemContent

/** The index of each item key in [range]. */
class KeyIndexMap(range: IntRange, content: ItemContent) {
    /**
     * Indices past the end of the key list are dropped; for a duplicate key, the later index wins.
     */
    private val indices = range.filter { it < content.keys.size }.associateBy { content.keys[it] }

    fun indexOf(key: Any?) = indices[key] ?: -1
}
