package app.connections

import focus.FocusTarget

class CollapseEffect(val scope: FocusTarget) {
    suspend fun invoke() {
        // Moves focus to the given target.
        scope.requestFocus()
    }

}
