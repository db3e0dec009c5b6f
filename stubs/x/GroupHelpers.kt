// Stands in for the UI toolkit's inlined layout-emit helpers (obfuscated x.H_2): key hash set, modifier content, group ends.
package x

import androidx.compose.runtime.Composer

object H_2 {
    /** Keeps [hash] and sets it on the node with [setter]. */
    fun n(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.j0(hash)
        composer.apply(value, setter)
    }

    /** Composes the node's modifier [content], then opens the content group [key]. */
    fun o(changed: Int, content: h0.s_2, updater: Z.S0_2, composer: Composer, key: Int) {
        content(updater, composer, changed)
        composer.Z(key)
    }

    /** Ends the four groups of a layout emit; the second flag marks the node. */
    fun p(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
        composer.q(fourth)
    }

    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) = n(hash, composer, value, setter)

    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) = n(hash, composer, value, setter)

    fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) = n(hash, composer, value, setter)

    fun materialize(changed: Int, content: h0.s_2, updater: Z.S0_2, composer: Composer, key: Int) = o(changed, content, updater, composer, key)

    fun invokeMaterialized(changed: Int, content: h0.s_2, updater: Z.S0_2, composer: Composer, key: Int) = o(changed, content, updater, composer, key)

    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = p(composer, first, second, third, fourth)

    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = p(composer, first, second, third, fourth)

    fun endRowGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = p(composer, first, second, third, fourth)
}
