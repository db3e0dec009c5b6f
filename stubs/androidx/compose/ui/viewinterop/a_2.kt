// Stands in for the UI toolkit's Android view host (obfuscated androidx.compose.ui.viewinterop.a_2): makes the view once, updates it, records it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object a_2 {
    fun a(factory: (Context) -> View, modifier: l0.p_2, update: (View) -> Unit, composer: Composer, changed: Int) {
        val view = composer.cache(null) { factory(composer.j(AndroidCompositionLocals_androidKt.b) as Context) }
        update(view)
        composer.emit("AndroidView", view, modifier)
    }
}
