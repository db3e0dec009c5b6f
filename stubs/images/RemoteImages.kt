// Stands in for the payment SDK's remote image composable (invented images.RemoteImages): records its call; it fetches nothing, so it shows its error content.
package images

import androidx.compose.runtime.Composer

object RemoteImages {
    fun image(
        url: String, loader: Any?, description: String, modifier: Any?, scale: Any?, filter: Any?,
        error: Function3<Any?, Any?, Any?, Any?>, loading: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.emit("RemoteImage", url, description, modifier)
        error(androidx.compose.foundation.layout.b_2.a, composer, 0)
    }
}
