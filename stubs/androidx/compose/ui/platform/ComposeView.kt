// Stands in for the UI toolkit's ComposeView: an Android view that draws its composable [content] ([a] composes it).
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composer

open class ComposeView(context: Context) : FrameLayout(context) {
    @JvmField var content: ((Composer, Int) -> Any?)? = null

    fun a(changed: Int, composer: Composer) {
        content?.invoke(composer, changed)
    }
}
