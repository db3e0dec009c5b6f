// Stands in for the UI toolkit's MutableVector: an array ([content]) of which the first [size] places are in use.
package androidx.compose.runtime.collection

class MutableVector<T>(@JvmField var content: Array<Any?> = arrayOfNulls(16)) {
    @JvmField var size = 0

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
        return true
    }

    fun isNotEmpty() = size != 0

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
