/*
 * Emits named markers for the shared header and footer, and packs sp sizes; textUnitOf(14) puts
 * unit 1 above the float bits of 14f.
 */
package app.ui.common

import androidx.compose.runtime.Composer

fun renderCommonHeader(changed: Int, composer: Composer) = composer.emit("renderCommonHeader")

fun renderCommonFooter(changed: Int, composer: Composer) = composer.emit("renderCommonFooter")

/** A text unit of [value] sp, packed: the unit in the high 32 bits, the value's float bits in the low ones. */
fun textUnitOf(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
