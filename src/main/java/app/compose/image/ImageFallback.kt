package app.compose.image

import androidx.compose.runtime.Composer

/** Draws the placeholder image shown in place of a missing one, with [modifier]. */
fun renderImageFallback(modifier: l0.p_2, composer: Composer, changed: Int) = composer.emit("ImageFallback", modifier)
