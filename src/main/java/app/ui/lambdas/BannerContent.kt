/*
 * Records banner calls with the composer and resolves item placements. Each placement's function
 * calls the provider only when invoked, and again on every call; keys match on key code alone,
 * whatever the event's action.
 */
package app.ui.lambdas

import android.view.KeyEvent
import androidx.compose.runtime.Composer

object BannerContent {
    @JvmStatic fun renderBanner(vararg args: Any?) = Composer.record("renderBanner", args)

    /** Each item with the function that gives its offset, or null when there is no [positionProvider]. */
    @JvmStatic
    fun resolvePlacements(items: List<*>, positionProvider: Any?): List<Pair<Any?, (() -> Any?)?>>? =
        (positionProvider as ((Any?) -> Any?)?)?.let { provider -> items.map { item -> item to { provider(item) } } }

    @JvmStatic fun matchesKey(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}
