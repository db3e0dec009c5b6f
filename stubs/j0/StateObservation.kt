// Stands in for the UI toolkit's snapshot state objects and state-read observer (obfuscated j0 names).
package j0

/** A state object; [e] records a kind of reader (one bit each) that has read it. */
open class F_2 {
    @JvmField
    var readerKinds = 0

    fun e(kind: Int) {
        readerKinds = readerKinds or kind
    }
}

/** Watches state reads: [g] is the lock, [i] the scope map that reads go into now. */
class z_2 {
    @JvmField
    val g = Any()

    @JvmField
    var i: ObservedScopeMap? = null
}

/**
 * The reads of observed scopes: [b] is the current scope, [d] its token, [c] its reads, [f] the reads
 * of each scope and [valueToScopes] the scopes that read each value.
 */
class ObservedScopeMap {
    @JvmField
    var b: Any? = null

    @JvmField
    var d: Int = -1

    @JvmField
    var c: x.G_2? = null

    @JvmField
    val f = x.ScatterMap<Any, x.G_2>()

    @JvmField
    val valueToScopes = HashMap<Any?, MutableSet<Any>>()

    /** Records that [scope] read [value] under [token]. */
    fun c(value: Any?, token: Int, scope: Any, values: x.G_2) {
        if (values.put(value, token) == null) valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
    }
}
