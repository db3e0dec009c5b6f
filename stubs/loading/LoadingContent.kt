// Stands in for the payment SDK's loading pane (invented loading.* name): records that it was drawn.
package loading

import androidx.compose.runtime.Composer

object LoadingContent {
    fun render(changed: Int, composer: Composer) = composer.emit("LoadingContent")
}
