/*
 * Suspend effect that requests focus on the captured FocusTarget when invoked.
 */
package app.connections

import focus.FocusTarget

class CollapseEffect(val target: FocusTarget) {
    suspend fun invoke() {
        target.requestFocus()
    }

}
