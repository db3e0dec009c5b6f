// Stands in for the JSON library's tree encoder (obfuscated ee.o_2): it writes elements under tags into an object.
package ee

/** Encodes into a JSON object: [a] is the stack of tags being written, the last one current. */
open class o_2 {
    @JvmField
    val a = ArrayList<String>()

    @JvmField
    val content = LinkedHashMap<String, de.n_2>()

    /** Puts [element] under [key]. */
    fun N(element: de.n_2, key: String) {
        content[key] = element
    }
}
