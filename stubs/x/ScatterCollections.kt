// Stands in for the UI toolkit's collection types (obfuscated x names): a set, an object-to-int map, a map, and the scatter set that keeps its slots' state in control bytes.
package x

/** A set; [d] adds an element and tells whether it was new. */
class P_2 : LinkedHashSet<Any?>() {
    fun d(element: Any?): Boolean = add(element)
}

/** A map from objects to ints. */
class G_2 : LinkedHashMap<Any?, Int>()

/** A map; [m] sets the value of a key. */
class ScatterMap<K, V> : LinkedHashMap<K, V>() {
    fun m(key: K, value: V) {
        put(key, value)
    }
}

/**
 * A set kept as the toolkit's scatter set keeps it: elements in slots, and one control byte a slot in [metadata],
 * eight a long (0x80 empty, 0xFE deleted, below 0x80 full). Its capacity is 8k - 1, so the last long read holds 7.
 */
class MutableScatterSet<E> {
    @JvmField var elements = arrayOfNulls<Any?>(7)
    @JvmField var metadata = emptyMetadata(7)

    private fun emptyMetadata(capacity: Int) = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }

    private fun control(slot: Int) = (metadata[slot shr 3] ushr ((slot and 7) shl 3)).toInt() and 0xff

    private fun setControl(slot: Int, value: Long) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = (metadata[slot shr 3] and (0xffL shl shift).inv()) or (value shl shift)
    }

    private fun slotOf(element: Any?) = elements.indices.firstOrNull { control(it) < 0x80 && elements[it] == element }

    operator fun contains(element: E) = slotOf(element) != null

    fun add(element: E): Boolean {
        if (slotOf(element) != null) return false
        val slot = elements.indices.firstOrNull { control(it) >= 0x80 }
        if (slot == null) {
            val old = elements.filterIndexed { i, _ -> control(i) < 0x80 }
            elements = arrayOfNulls(elements.size * 2 + 1)
            metadata = emptyMetadata(elements.size)
            @Suppress("UNCHECKED_CAST")
            (old + element).forEach { add(it as E) }
            return true
        }
        elements[slot] = element
        // Full slots get control 0 and are found by scanning every slot. The library's scatter set
        // stores the low seven bits of the element's hash in the control byte and finds slots by
        // probing from that hash.
        setControl(slot, 0)
        return true
    }

    fun remove(element: E): Boolean {
        val slot = slotOf(element) ?: return false
        elements[slot] = null
        setControl(slot, 0xfe)
        return true
    }

    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(elements.size)
    }
}
