// Stands in for the UI toolkit's semantics (obfuscated S0 names): nodes, property and action keys, scroll ranges.
package S0

/** A node with its configuration [d], its [children] and its coordinator (`d()`), null once detached. */
class q_2(@JvmField val d: semantics.SemanticsConfig, private val children: List<q_2>, private val coordinator: I0.Placed?) {
    /**
     * This stub ignores both flags, whereas the toolkit's child list changes with them and leaves
     * out fake nodes unless includeFakes is set.
     */
    fun i(includeReplaced: Boolean, includeFakes: Boolean): List<q_2> = children

    fun d(): I0.Placed? = coordinator
}

object t_2 {
    /** True when the node is hidden. */
    fun e(node: q_2): Boolean = node.d.a.b(v_2.hidden)

    fun d(config: semantics.SemanticsConfig, key: Any): Any? = config.values[key]
}

/** Property keys: disabled [i], vertical scroll range [u], hidden. */
object v_2 {
    @JvmField val i = "Disabled"
    @JvmField val u = "VerticalScrollAxisRange"
    @JvmField val hidden = "Hidden"
}

/** Action keys: scroll by [e]. */
object k_2 {
    @JvmField val e = "ScrollBy"
}

/** A scroll range: the current value [a] and the largest value [b]. */
class i_2(@JvmField val a: Function0<Float>, @JvmField val b: Function0<Float>)
