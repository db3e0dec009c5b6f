// Stands in for the UI toolkit's scroll container (invented scroll.* names): its composable records its call; a holder of the scroll position.
package scroll

import androidx.compose.runtime.Composer

class ScrollHolder(@JvmField val position: Any?)

object ScrollContent {
    fun render(vararg args: Any?) = Composer.record("ScrollContent", args)
}
