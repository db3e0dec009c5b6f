/*
 * Emits a single renderEmptyItem marker through the composer that the caller passes in.
 */
package app.consent.screen

import androidx.compose.runtime.Composer

fun renderEmptyItem(changed: Int, composer: Composer) = composer.emit("renderEmptyItem")
