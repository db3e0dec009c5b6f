// Stands in for payment SDK helpers kept under one obfuscated name (bf.b_2): a view id, vertical scroll, a cached icon.
package bf

import androidx.compose.runtime.Composer
import java.util.concurrent.atomic.AtomicInteger

object b_2 {
    private val ids = AtomicInteger(1)

    /** The cached close icon. */
    @JvmField var a: Any? = null

    /** A view id kept by the composer. */
    fun M(key: Any?, composer: Composer, changed: Int): Int = composer.cache(key) { ids.getAndIncrement() }

    /** [first] scrolled by [state]. */
    fun Y(first: modifier.UiModifier, state: B.K0_2?) = first.then(modifier.Element("verticalScroll", listOf(state)))
}
