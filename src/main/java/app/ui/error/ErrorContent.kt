/*
 * Emits the error screen's content as a named composer marker.
 */
package app.ui.error

import androidx.compose.runtime.Composer

fun renderErrorContent(changed: Int, composer: Composer) = composer.emit("renderErrorContent")
