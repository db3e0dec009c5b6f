/*
 * Preview entry points for the light, dark and compact looks; each emits a named composer marker.
 */
package app.ui.preview

import androidx.compose.runtime.Composer

fun renderLightPreview(changed: Int, composer: Composer) = composer.emit("renderLightPreview")

fun renderDarkPreview(changed: Int, composer: Composer) = composer.emit("renderDarkPreview")

fun renderCompactPreview(changed: Int, composer: Composer) = composer.emit("renderCompactPreview")
