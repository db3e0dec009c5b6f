/*
 * Tests a context menu driven by ContextMenuState, whose state holds either an open status with a
 * press position or the closed status. MenuOpenLambda and MenuStateUpdater read a
 * PointerInputContext, consume secondary presses and their releases, and open the menu at the
 * press position. The area lambda composes the body and, once the menu is open, a popup at that
 * position holding the items. Clicking an enabled item runs its action and closes the menu.
 * Further tests cover the suspending press wait, state equality and text form, and the flag rules
 * of ActionLambda.
 */
package app.menu

import androidx.compose.runtime.Composer
import callbacks.CapturedLambda
import composable.ComposableContent
import contextmenu.ContextMenuScope
import kotlinx.coroutines.runBlocking
import menugestures.ContextMenuGestures
import menuscope.MenuContentBuilder
import modifier.UiModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pointer.PointerEvent
import pointer.PointerInputContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContextMenuTest {
    /**
     * Sends every event and then closes the context, so gesture loops reading it end instead of
     * waiting for more.
     */
    private fun input(vararg events: PointerEvent) = PointerInputContext().apply {
        events.forEach(::send)
        close()
    }

    @Test
    fun menuAreaOpensAtPressAndItemClickRunsActionThenCloses() {
        val state = ContextMenuState()
        val done = ArrayList<String>()
        // Copy is enabled and Paste is not, so only Copy's click may run an action.
        val builder: MenuContentBuilder = { scope ->
            ContextMenuScope.addItem(scope, { _, _ -> "Copy" }, true) { done.add("copy") }
            ContextMenuScope.addItem(scope, { _, _ -> "Paste" }, false) { done.add("paste") }
        }
        val content: ComposableContent = { composer, _ -> composer.emit("Text", "body") }
        val area = ComposeLambdaSwitch(state, { done.add("dismiss") }, builder, UiModifier, true, content, 0, 0)
        val composer = Composer()
        // In the closed state only the body is composed.
        area(composer, 0)
        assertEquals(listOf("body"), composer.texts)

        val pointerInput = composer.nodes.single { it.name == "PointerInput" }.args[0] as MenuOpenLambda
        // A secondary press and release at 5 open the menu. Recomposing then adds both items and a
        // popup at 5.
        runBlocking { pointerInput(input(PointerEvent(5L, true, true), PointerEvent(5L, false, true))) }
        composer.recompose()
        area(composer, 0)
        assertEquals(listOf("body", "Copy", "Paste"), composer.texts)
        assertEquals(5L, composer.nodes.single { it.name == "Popup" }.args[0])

        // Clicking the disabled Paste changes nothing, and the menu stays open at 5.
        composer.click("Paste")
        assertEquals(ContextMenuStatusOpen(5L), state.state.value)
        // Copy runs its action and closes the menu without calling the dismiss callback.
        composer.click("Copy")
        assertEquals(listOf("copy"), done)
        assertEquals(ContextMenuStatusClosed, state.state.value)
    }

    @Test
    fun pointerInputOpensMenuAtEachSecondaryPress() {
        val state = ContextMenuState()
        val primary = PointerEvent(1L, true, false)
        val press = PointerEvent(2L, true, true)
        val release = PointerEvent(2L, false, true)
        // The primary press is left unconsumed. Each secondary press reopens the menu, so the last
        // position, 9, wins.
        val events = input(primary, press, release, PointerEvent(9L, true, true))
        runBlocking { MenuOpenLambda(state)(events) }
        assertFalse(primary.isConsumed)
        assertTrue(press.isConsumed)
        assertTrue(release.isConsumed)
        assertEquals(ContextMenuStatusOpen(9L), state.state.value)
    }

    @Test
    fun gestureWithoutReleaseStillOpensMenu() {
        val state = ContextMenuState()
        val press = PointerEvent(3L, true, true)
        // The stream closes right after the press with no release, and the menu still opens at 3.
        runBlocking { MenuStateUpdater(CapturedLambda(state, 8))(input(press)) }
        assertTrue(press.isConsumed)
        assertEquals(ContextMenuStatusOpen(3L), state.state.value)
    }

    @Test
    fun continuationResumesWithPendingPress() {
        val events = PointerInputContext()
        var result: Result<Any?>? = null
        val continuation = MenuSuspendContinuation(Continuation(EmptyCoroutineContext) { result = it })
        // With no events yet, the wait suspends.
        assertSame(COROUTINE_SUSPENDED, ContextMenuGestures.awaitMenuPress(events, continuation))
        // A primary press does not resume it.
        events.send(PointerEvent(1L, true, false))
        assertNull(result)
        val press = PointerEvent(6L, true, true)
        // The secondary press resumes the wrapped continuation and sets the state machine's own
        // result, leaving its label negative.
        events.send(press)
        assertSame(press, result!!.getOrThrow())
        assertSame(press, continuation.result.getOrThrow())
        assertTrue(continuation.label < 0)
    }

    @Test
    fun stateEqualityFollowsStatus() {
        val first = ContextMenuState()
        val second = ContextMenuState()
        assertEquals(ContextMenuStatusClosed, first.state.value)
        // Equality and hash code follow the status, and a state never equals its own status.
        assertEquals(first, second)
        first.state.value = ContextMenuStatusOpen(4L)
        assertNotEquals(first, second)
        second.state.value = ContextMenuStatusOpen(4L)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, first.state.value)
        assertEquals("ContextMenuState(status=ContextMenuStatusOpen(position=4))", first.toString())
    }

    @Test
    fun kindZeroRunsOnFlagAndOtherKindsOnClearFlag() {
        val runs = ArrayList<String>()
        // Kind 0 runs only when the flag is set, and kind 2 only when it is clear.
        ActionLambda(0, { runs.add("0 set") }, true)()
        ActionLambda(0, { runs.add("0 clear") }, false)()
        ActionLambda(2, { runs.add("2 set") }, true)()
        ActionLambda(2, { runs.add("2 clear") }, false)()
        assertEquals(listOf("0 set", "2 clear"), runs)
    }

    @Test
    fun kindOnePassesInvertedFlag() {
        val seen = ArrayList<Boolean>()
        // The function form is called with the negated flag.
        ActionLambda({ value: Boolean -> seen.add(value) }, true)()
        ActionLambda({ value: Boolean -> seen.add(value) }, false)()
        assertEquals(listOf(false, true), seen)
    }
}
