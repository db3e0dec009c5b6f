package app.menu

import callbacks.CapturedLambda
import gestureloop.GestureLoops
import pointer.PointerInputContext

/**
 * Pointer input handler that runs [MenuStateUpdater] for each gesture, opening the
 * context menu of [state].
 */
class MenuOpenLambda(val state: ContextMenuState) : suspend (PointerInputContext) -> Unit {
    override suspend fun invoke(scope: PointerInputContext) {
        // The state is captured once per pointer input block and shared by every gesture the loop
        // runs.
        val callback = CapturedLambda(state, 8)
        GestureLoops.forEachGesture(scope, MenuStateUpdater(callback))
    }
}
