// Stands in for the UI toolkit's pager item provider (invented pager.*): composing a page records its index and key.
package pager

import androidx.compose.runtime.Composer

class PagerContent {
    fun renderPage(index: Int, key: Any?, composer: Composer, changed: Int) = composer.emit("renderPage", index, key)
}
