// Stands in for the UI toolkit's composable lambda holder (h0.s_2) and its remembering factory (h0.t_2).
package h0

import androidx.compose.runtime.Composer

/** A composable lambda: composes [block] in a group of its own [key]; called with or without a leading argument. */
class s_2(@JvmField val key: Int, @JvmField var block: Any) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * tracked is ignored.
     */
    constructor(key: Int, block: Any, tracked: Boolean) : this(key, block)

    // A cast to a function type checks the arity, and a Z.RecordedLambda has several, so it is called as itself.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = compose(composer) {
        (block as? Z.RecordedLambda)?.invoke(composer, changed) ?: (block as Function2<Any?, Any?, Any?>)(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composer: Any?, changed: Any?): Any? = compose(composer) {
        (block as? Z.RecordedLambda)?.invoke(argument, composer, changed) ?: (block as Function3<Any?, Any?, Any?, Any?>)(argument, composer, changed)
    }

    /**
     * Opens a plain group, where the toolkit's composable lambda opens a restart group that can be
     * recomposed on its own.
     */
    private fun compose(composer: Any?, body: () -> Any?): Any? {
        (composer as Composer).startGroup(key)
        return body().also { composer.endGroup() }
    }
}

object t_2 {
    /** The composable lambda kept in the composer's slot, holding the latest [block]. */
    fun b(key: Int, composer: Composer, block: Any): s_2 {
        composer.startGroup(key)
        return composer.cache(null) { s_2(key, block) }.also {
            it.block = block
            composer.endGroup()
        }
    }

    fun composableLambda(key: Int, composer: Composer, block: Any): s_2 = b(key, composer, block)
}
