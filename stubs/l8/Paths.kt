// Stands in for the cloud database's resource path (obfuscated l8.p_2) and value helpers (l8.s_2).
package l8

import I8.I0_2
import I8.ValueTypeCase

/** A path of [a] segments. */
class p_2(@JvmField val a: List<String>) {
    fun g(index: Int): String = a[index]

    /**
     * A // in the path gives an empty segment, which is dropped here; Firestore's
     * ResourcePath.fromString throws on a path containing //.
     */
    companion object {
        /** The segments of a slash-separated [path]. */
        fun l(path: String) = p_2(path.split('/').filter { it.isNotEmpty() })
    }
}

object s_2 {
    /** The type marker of the largest value. */
    @JvmField val d = I0_2(ValueTypeCase.STRING_VALUE, "__max__")

    private val vector = I0_2(ValueTypeCase.STRING_VALUE, "__vector__")

    /** True for a map value marked as a vector. */
    fun j(value: I0_2): Boolean = value.P() == ValueTypeCase.MAP_VALUE && value.L().w()["__type__"] == vector
}
