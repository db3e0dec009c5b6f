package app.ui.common

import androidx.compose.runtime.Composer

fun renderCommonHeader(changed: Int, composer: Composer) = composer.emit("renderCommonHeader")

fun renderCommonFooter(changed: Int, composer: Composer) = composer.emit("renderCommonFooter")
