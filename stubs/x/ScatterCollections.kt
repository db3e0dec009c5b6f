// Stands in for the UI toolkit's collection types (obfuscated x names): a set, an object-to-int map and a map.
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
