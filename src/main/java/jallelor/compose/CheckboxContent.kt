/*
 * Holds a checkbox's state and draws its row and its label, each emitting its marker with one
 * state field and the click it is given.
 */
package jallelor.compose

import androidx.compose.runtime.Composer

/** A checkbox: whether it is [checked], and its [label]. */
class CheckboxState(@JvmField val checked: Boolean, @JvmField val label: String)

/** The checkbox row and its label; each draws its state with the click it hands out. */
object CheckboxContent {
    @JvmStatic
    fun CheckboxRow(state: CheckboxState, onClick: () -> Unit, composer: Composer, changed: Int) = composer.emit("CheckboxRow", state.checked, onClick)

    @JvmStatic
    fun CheckboxLabel(state: CheckboxState, onClick: () -> Unit, composer: Composer, changed: Int) = composer.emit("CheckboxLabel", state.label, onClick)
}
