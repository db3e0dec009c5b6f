package app.menu

import callbacks.CapturedLambda
import gestures.PointerGestures
import menugestures.ContextMenuGestures
import pointer.PointerAwaitScope
import pointer.PointerPass

/**
 * A single gesture: waits for the menu press, opens the menu at its position and
 * consumes the following release, if any.
 */
class MenuStateUpdater(val callback: CapturedLambda) : suspend (PointerAwaitScope) -> Unit {
    override suspend fun invoke(scope: PointerAwaitScope) {
        val press = ContextMenuGestures.awaitMenuPress(scope)
        // The press is consumed before the menu opens at its position.
        press.consume()
        (callback.captured as ContextMenuState).state.value = ContextMenuStatusOpen(press.position)
        // A null result means no release was seen, so nothing is consumed.
        PointerGestures.waitForRelease(scope, PointerPass.Main)?.consume()
    }
}
