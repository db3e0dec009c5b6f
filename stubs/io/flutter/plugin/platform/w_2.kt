// Stand-in for a helper that reads the translated text out of a view translation response.
package io.flutter.plugin.platform

import android.view.translation.ViewTranslationResponse

object w_2 {
    /** The value under the text key, or null when the response has none. */
    @JvmStatic
    fun g(response: ViewTranslationResponse): Any? =
        if (response.keys.contains("android:text")) response.getValue("android:text") else null
}
