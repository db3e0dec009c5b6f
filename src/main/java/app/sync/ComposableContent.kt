/*
 * Wraps an item lambda so a lazy layout can compose items by index, dropping the lambda's result.
 */
package app.sync

import androidx.compose.runtime.Composer

/** A lazy layout's item content: [render] composes the item at an index. */
class ComposableContent(private val content: (Int, Any?, Composer, Int) -> Any?) {
    fun render(index: Int, item: Any?, composer: Composer, changed: Int) {
        content(index, item, composer, changed)
    }
}
