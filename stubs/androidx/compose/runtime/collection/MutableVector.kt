// Stands in for the UI toolkit's MutableVector: an array ([content]) of which the first [size] places are in use.
package androidx.compose.runtime.collection

@Suppress("UNCHECKED_CAST")
class MutableVector<T>(initial: Array<out T?> = arrayOfNulls<Any?>(16) as Array<T?>) {
    @JvmField var content: Array<Any?> = arrayOf(*initial)
    @JvmField var size = 0

    /** The number in use. */
    val c: Int get() = size

    /** Inserts [elements] at [index]. */
    fun e(index: Int, elements: List<T>): Boolean {
        val items = content.copyOf(size).toMutableList().apply { addAll(index, elements) }
        content = items.toTypedArray().copyOf(maxOf(16, items.size))
        size = items.size
        return elements.isNotEmpty()
    }

    /** Removes and gives the element at [index]. */
    @Suppress("UNCHECKED_CAST")
    fun l(index: Int): T {
        val item = content[index] as T
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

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
