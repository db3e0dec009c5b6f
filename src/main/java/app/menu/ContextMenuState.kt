/*
 * Keeps the status of one context menu in observable state that starts closed, and defines
 * equality by that status.
 */
package app.menu

import composestate.MutableValueState
import composestate.StateSupport

/**
 * Holds the observable [ContextMenuStatus] of a context menu; it starts closed.
 */
class ContextMenuState {
    val state: MutableValueState<ContextMenuStatus> = StateSupport.mutableStateOf(ContextMenuStatusClosed)

    /**
     * Equality and hashCode follow the current status, so both change whenever the status is
     * replaced.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ContextMenuState) {
            return false
        }
        return other.state.value == state.value
    }

    override fun hashCode(): Int = state.value.hashCode()

    override fun toString(): String = "ContextMenuState(status=" + state.value + ")"
}
