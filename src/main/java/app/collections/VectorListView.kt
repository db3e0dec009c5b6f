/*
 * Reads entries straight from a MutableVector's backing content array by index.
 */
package app.collections

import androidx.compose.runtime.collection.MutableVector

/** A list view of a [vector]. */
class VectorListView(@JvmField val vector: MutableVector<Any?>) {
    fun get(index: Int) = vector.content[index]
}
