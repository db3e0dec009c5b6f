package app.ui.loading

import androidx.compose.runtime.Composer

fun renderLoadingContent(changed: Int, composer: Composer) = composer.emit("renderLoadingContent")
