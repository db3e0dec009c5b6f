/*
 * Draws the loading state through the shared loading content.
 */
package app.ui.loading

import androidx.compose.runtime.Composer
import loading.LoadingContent

fun renderLoadingContent(changed: Int, composer: Composer) = LoadingContent.render(changed, composer)
