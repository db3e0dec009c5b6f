/*
 * Robolectric tests for DispatchLambda. It takes an integer kind, an owner and a captured value
 * when built, and one input when invoked, and the kind selects what it does. The run helper builds
 * and invokes it in one step, so each test passes the kind and the three values and then checks
 * side effects on them. The areas covered are placement, disposable effects and their undo, text
 * input sessions, frame callbacks, focus search, lifecycle-bound composition, key and pointer
 * handling, text menus, sheet semantics, navigation options, list items, method labels, payment
 * environment builders, inflation and group skipping.
 */
package app.lambdas

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.fragment.app.Fragment
import androidx.lifecycle.*
import app.compose.lambda.DisposableEffectResult
import composestate.MutableValueState
import geometry.OffsetValue
import googlepay.*
import gpayparams.*
import java.lang.ref.WeakReference
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import node.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import platform.*
import selection.*
import semantics.*
import textfield.*
import textinput.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    // The Robolectric application serves as a context and also delivers configuration and
    // low-memory events.
    private val context = RuntimeEnvironment.getApplication()

    // Returns whatever the lambda returns, so tests cast the result to the handle or result type a
    // kind produces.
    private fun run(kind: Int, owner: Any?, captured: Any?, input: Any?) = DispatchLambda(kind, owner, captured).invoke(input)

    // Lifecycle owner whose state tests set directly. createUnsafe skips the main-thread check
    // LifecycleRegistry otherwise makes.
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun placementPutsEachSlotsNodesAndTheRectLines() {
        // The first slot's visible state is true and the second's is false, which decides how many
        // of each slot's nodes are placed.
        val shown = NodeEntry("s1", "e1")
        val hidden = NodeEntry("s2", "e2")
        val holder = SliderStateHolder()
        holder.placements[shown] = SliderState(1L, MutableValueState(true), "r1", 2L, "r2", 3L, 4L)
        holder.placements[hidden] = SliderState(5L, MutableValueState(false), "r3", 6L, "r4", 7L, 8L)
        val rects = MutableVector<Any?>().apply { add(MutableValueState(Rect(1, 2, 3, 4))) }
        // Two slots, one rect and one entry naming the four line keys.
        val host = ComposeHolder(ComposeHolder.State(listOf(shown, hidden), rects, listOf(ResultEntry("l", "t", "r", "b"))))
        // The offset 10.4, 20.6 rounds to the placed offset 10, 21. The size packs 100 into the
        // high 32 bits and 40 into the low.
        val node = PlacedNode(g5.d_2.d(10.4f, 20.6f), (100L shl 32) or 40L)
        val scope = PlacementScope(node)
        run(0, host, holder, scope)
        // The rect's sides become lines under the entry's names: l=1, t=2, r=3, b=4. The node is
        // placed once.
        assertEquals(listOf(true, OffsetValue.pack(10, 21), 1, mapOf("l" to 1, "t" to 2, "r" to 3, "b" to 4)), listOf(scope.isPlacing, scope.offset, node.placedCount, scope.lines))
        // The visible slot places all four of its nodes with their values. The hidden slot places
        // only its first and last, s2 at 5 and e2 at 8, and not r3 or r4.
        assertEquals(listOf("s1" to 1L, "r1" to 2L, "r2" to 3L, "e1" to 4L, "s2" to 5L, "e2" to 8L), scope.placed.map { it[0] to it[1] })
        // With no slots nothing is placed, and placing never starts.
        assertFalse(PlacementScope(node).also { run(0, ComposeHolder(ComposeHolder.State(emptyList(), rects, emptyList())), holder, it) }.isPlacing)
    }

    @Test
    fun effectsSetUpAndTheirResultsUndoThem() {
        val registry = interaction.SyncRegistry()
        val config = ConfigurationCallbacks()
        val memory = MemoryCallbacks()
        // Kinds 1, 2, 3 and 15 each register something and return a DisposableEffectResult with
        // kinds 8, 9, 10 and 11 in that order.
        val results = listOf(run(1, registry, "entry", null), run(2, context, config, null), run(3, context, memory, null), run(15, MutableValueState(0), errors.ErrorSource(), null))
        // Both events go through the application, so reaching the configuration and memory
        // callbacks shows kinds 2 and 3 registered them.
        val changed = Configuration().also { context.onConfigurationChanged(it) }
        context.onLowMemory()
        assertEquals(listOf(8, 9, 10, 11, setOf("entry"), changed, 1), results.map { (it as DisposableEffectResult).kind } + listOf(registry.entries.toSet()) + config.configuration + memory.lowMemoryCalls)
        (results[0] as DisposableEffectResult).dispose()
        // Disposing the first result removes the entry kind 1 added.
        assertTrue(registry.entries.isEmpty())
        val owner = Owner()
        val box = lifecycleeffect.ComposeEffectBox()
        // Kind 21 records the owner's lifecycle events into the box.
        val observed = run(21, box, owner, null) as DisposableEffectResult
        owner.registry.currentState = Lifecycle.State.CREATED
        // Disposing removes the observer, so the later move to STARTED records nothing and only
        // ON_CREATE remains.
        observed.dispose()
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals(listOf(Lifecycle.Event.ON_CREATE), box.events)
    }

    @Test
    fun inputSessionIsMadeAndThenStopsEveryLiveRequest() {
        // A current session is set beforehand so the test can see kind 5 clear it.
        val service = TextInputService(PlatformTextInput()).apply { currentSession.set("current") }
        val scope = LayoutScope(service)
        // Kind 4 returns a handle whose callback holds the layout scope it was given.
        val handle = run(4, inputsession.ViewRef("view"), scope, null) as EffectHandle
        assertEquals(scope, (handle.callback as foundation.ScopeCallback).scope)
        val live = TextInputRequest().apply { session = "a" }
        val idle = TextInputRequest()
        // A live request, an idle one and a null reference cover each case the stop pass meets.
        listOf(live, idle, null).forEach { handle.requests.add(WeakReference(it)) }
        // Kind 5 disposes the handle and stops each live request with its own session, then clears
        // that session. The idle request gets no stop call. The handle's references are emptied,
        // the service's current session is cleared and the platform service is stopped.
        run(5, handle, scope, null)
        assertEquals(listOf(true, 0, listOf("a"), null, 0, null, true),
            listOf(handle.disposed, handle.requests.size, live.stopped, live.session, idle.stopped.size, service.currentSession.get(), service.platformService.stopped))
    }

    @Test
    fun frameCallbacksAreCancelled() {
        val frames = ArrayList<String>()
        val cancelled = FrameCallbackHolder { frames.add("cancelled") }
        val holder = ComposeScopeHolder().apply { callbacks.add(cancelled) }
        // Kind 6 removes the captured callback from the holder's list.
        run(6, holder, cancelled, null)
        val choreographer = Choreographer.getInstance()
        choreographer.postFrameCallback(cancelled)
        choreographer.postFrameCallback(FrameCallbackHolder { frames.add("kept") })
        // Kind 7 removes the callback from the choreographer, so after 100 ms of idling only kept
        // has run.
        run(7, FrameHolder(choreographer), cancelled, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("kept"), frames + holder.callbacks)
    }

    @Test
    fun nextFocusForwardIsFoundUpToTheRoot() {
        val root = LinearLayout(context)
        val from = View(context).apply { id = 1; nextFocusForwardId = 3 }
        val group = FrameLayout(context)
        val target = View(context).apply { id = 3 }
        root.addView(from)
        root.addView(group)
        group.addView(target)
        // Kind 8 searches from root for from's nextFocusForwardId, 3, and finds target nested in
        // group. The result is true only when the captured view is the one found.
        assertEquals(listOf(true, false), listOf(run(8, root, target, from), run(8, root, from, from)))
    }

    @Test
    fun wrappedCompositionTakesContentOnceCreatedUntilDisposed() {
        val owner = Owner()
        val box = LifecycleBox(Composition())
        val content = h0.s_2(5, { c: Any?, _: Any? -> (c as Composer).emit("content") })
        // While the owner is not yet created, kind 9 attaches one observer to its lifecycle and
        // sets no content.
        run(9, box, content, LifecycleHolder(owner))
        assertEquals(listOf(owner.registry, 1), listOf(box.lifecycle, owner.registry.observerCount))
        // Repeating the call before creation still leaves the original content null.
        run(9, box, content, LifecycleHolder(owner))
        assertNull(box.original.content)
        owner.registry.currentState = Lifecycle.State.CREATED
        // Once CREATED, the content is applied, and invoking it emits its node.
        run(9, box, content, LifecycleHolder(owner))
        assertEquals(listOf("content"), Composer().also { (box.original.content as h0.s_2)(it, 0) }.nodes.map { it.name })
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // After DESTROYED, new content is not taken, and lastContent keeps the earlier one.
        run(9, box, "later", LifecycleHolder(owner))
        assertEquals(content, box.lastContent)
    }

    @Test
    fun loaderIsMadeForTheNode() {
        // Kind 10 builds a loader from the context and the node's name.
        val loader = run(10, context, EmptyCoroutineContext, paymentconfig.NavigationNode("node")) as paymentconfig.ResultLoader
        assertEquals(listOf(context, "node"), listOf(loader.context, loader.name))
    }

    @Test
    fun valueAndConsentEventsReachTheirHandlers() {
        val seen = ArrayList<Any?>()
        // Kind 11 passes on only a value that differs from its owner's, so x is dropped and y is
        // reported.
        for (text in listOf("x", "y")) run(11, a1.y_2("x", 1L, 0), { v: Any? -> seen.add(v) }, a1.y_2(text, 1L, 0))
        val visible = MutableValueState(true)
        // Kind 28 hands the event to the handler and sets the visible state to false.
        run(28, { e: Any? -> seen.add((e as consent.ConsentEvent).name) }, visible, consent.ConsentEvent("event"))
        assertEquals(listOf(a1.y_2("y", 1L, 0), "event"), seen)
        assertFalse(visible.value)
    }

    // Builds an event with the given action, code and source on device 7, and registers device 7
    // with source 513 so the device lookup finds it.
    private fun key(action: Int, code: Int, source: Int = 513) = keyinput.KeyEventHolder(
        KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, source).also { shadowOf(it).setDevice(InputDevice.Builder().setId(7).setSources(513).build()) })

    @Test
    fun keysClearSelectionAndMoveFocus() {
        val manager = ItemHolder(a1.y_2("abc", (1L shl 32) or 3L, 0))
        val keyboard = KeyboardControllerImpl()
        val selection = SelectionState(SelectionMode.Selection, keyboard)
        // In Selection mode a key down of code 4 returns false and the matching key up returns
        // true.
        val back = listOf(run(12, selection, manager, key(KeyEvent.ACTION_DOWN, 4)), run(12, selection, manager, key(KeyEvent.ACTION_UP, 4)))
        selection.mode = SelectionMode.Cursor
        // In Cursor mode the same key up is not handled. The earlier up collapsed selection (1, 3)
        // to (3, 3).
        assertEquals(listOf(false, true, false, (3L shl 32) or 3L), back + run(12, selection, manager, key(KeyEvent.ACTION_UP, 4)) + manager.value.b)
        val focus = q0.k_2()
        // Codes 19 to 22 each move focus once, recorded as 5, 6, 3, 4.
        for (code in 19..22) run(14, focus, selection, key(KeyEvent.ACTION_DOWN, code))
        assertEquals(listOf(5, 6, 3, 4), focus.moves)
        // Code 66, a key up of 23, and a 23 from source 257 are all ignored, and the keyboard
        // stays hidden.
        val ignored = listOf(key(KeyEvent.ACTION_DOWN, 66), key(KeyEvent.ACTION_UP, 23), key(KeyEvent.ACTION_DOWN, 23, 257))
        assertEquals(listOf(false, false, false, false), ignored.map { run(14, focus, selection, it) } + keyboard.visible)
        // A key down of 23 from the registered source is handled and shows the keyboard.
        assertEquals(listOf(true, true), listOf(run(14, focus, selection, key(KeyEvent.ACTION_DOWN, 23)), keyboard.visible))
    }

    @Test
    fun measurersPlaceNodesAtTheirOffsets() {
        val a = NodeId()
        val b = NodeId()
        val measurers = List(3) { Measurer() }
        // Kind 13 places each node at the offset the action returns, here a at 7 and b at 9.
        run(13, listOf(a, b), ActionHolder({ item: Any? -> OffsetValue(if (item === a) 7L else 9L) }), measurers[0])
        // A null action places nothing.
        run(13, listOf(a), ActionHolder(null), measurers[1])
        // Kind 16 places pairs from both lists, and a null offset becomes 0.
        run(16, arrayListOf(a to OffsetValue(3L)), arrayListOf(b to null), measurers[2])
        assertEquals(listOf(mapOf(a to 7L, b to 9L), mapOf(), mapOf(a to 3L, b to 0L)), measurers.map { it.placed })
    }

    @Test
    fun pointerUpdatesSelectionOnlyOverLaidOutEnabledText() {
        val manager = ItemHolder(a1.y_2("abc", 0L, 0))
        val handler = foundation.SelectionHandler(manager)
        val session = session.SessionHolder()
        val events = List(3) { pointer.PointerEvent(5L, true, false) }
        // Before any layout exists the event is left unconsumed.
        run(17, handler, session, events[0])
        manager.state = FieldState("layout")
        // With a layout and the field enabled, the event is consumed and one update is recorded.
        run(17, handler, session, events[1])
        manager.enabled = false
        // Once disabled, the event is left unconsumed again.
        run(17, handler, session, events[2])
        assertEquals(listOf(false, true, false), events.map { it.isConsumed })
        // The single update carries the value, position 5, false and the session.
        assertEquals(listOf(manager.value, 5L, false, session), handler.updates.single())
    }

    @Test
    fun textMenuEnablesItemsByTheirRules() {
        // Pasted text on the clipboard is what enables Paste.
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!.apply { setPrimaryClip(ClipData.newPlainText("t", "pasted")) }
        val manager = ItemHolder(a1.y_2("abc", (1L shl 32) or 3L, 0)).apply { this.clipboard = ClipboardHolder(clipboard) }
        // Kind 18 fills a fresh scope on every call, so each call reflects the current state.
        fun menu() = contextmenu.ContextMenuScope().also { run(18, manager, app.menu.ContextMenuState(), it) }.items
        // Labels are resolved through the context supplied as a composition local.
        val composer = Composer().apply { locals[androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b] = context }
        assertEquals(listOf("Cut", "Copy", "Paste", "Select all"), menu().map { it.label(composer, 0) })
        assertEquals(listOf(true, true, true, true), menu().map { it.enabled })
        // With the whole text 0 to 3 selected and editing off, only Copy stays enabled.
        manager.value = a1.y_2("abc", 3L, 0)
        manager.editable.value = false
        assertEquals(listOf(false, true, false, false), menu().map { it.enabled })
    }

    @Test
    fun sheetSemanticsFollowTheSheetValue() {
        val sheet = S.a1_2 { true }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Kind 19 writes the sheet's actions into a fresh config.
        fun keys() = SemanticsConfig().also { run(19, sheet, scope, it) }.values.keys
        val hidden = keys()
        sheet.visible.value = true
        sheet.value = S.b1_2.HalfExpanded
        val half = keys()
        sheet.value = S.b1_2.Expanded
        val noAnchor = keys()
        sheet.b.anchorMap[S.b1_2.HalfExpanded] = 50f
        // Hidden gives no actions, and half expanded gives Dismiss and Expand. Expanded gives only
        // Dismiss without a half anchor, and Dismiss and PartialExpand once the anchor exists.
        assertEquals(listOf(setOf(), setOf("Dismiss", "Expand"), setOf("Dismiss"), setOf("Dismiss", "PartialExpand")), listOf(hidden, half, noAnchor, keys()))
        val labelled = SemanticsConfig()
        // Kind 20 sets the description and an onClick action; running that action returns true and
        // hides the sheet.
        run(20, "Close", app.consent.ui.SheetStateActionLambda(sheet, scope, 3), labelled)
        assertEquals("Close", labelled.values[SemanticsActions.contentDescription])
        assertEquals(true, ((labelled.values[SemanticsActions.onClick] as SemanticsAction).action as () -> Boolean)())
        assertFalse(sheet.isVisible())
    }

    @Test
    fun navigationIsSingleTopAndPopsUpToTheRoute() {
        val builder = navigation.NavOptionsBuilder().apply { inclusive = true }
        // With a true holder, kind 22 sets single top and pops up to home, resetting the id to -1
        // and inclusive to false.
        run(22, navigator.NavigatorHolder(true), "home", builder)
        assertEquals(listOf(true, "home", -1, false), listOf(builder.launchSingleTop, builder.popUpToRoute, builder.popUpToId, builder.inclusive))
        // With a false holder, only single top is set and there is no pop-up route.
        val plain = navigation.NavOptionsBuilder().also { run(22, navigator.NavigatorHolder(false), "home", it) }
        assertEquals(listOf(true, null), listOf(plain.launchSingleTop, plain.popUpToRoute))
        // A blank route is refused with this message.
        val error = runCatching { run(22, navigator.NavigatorHolder(true), " ", navigation.NavOptionsBuilder()) }.exceptionOrNull()
        assertEquals("Cannot pop up to an empty route", error?.message)
    }

    @Test
    fun listIndexGivesItemContentOrNull() {
        val items = listOf("a", "b")
        // Kind 23 builds content from the function. Kind 24 without a function gives null, and
        // index 2 is out of range.
        assertEquals(listOf("item b", null), listOf(run(23, { item: Any? -> "item $item" }, items, 1), run(24, null, items, 1)))
        assertTrue(runCatching { run(24, null, items, 2) }.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun methodLabelComesFromItsResource() {
        val viewModel = com.stripe.android.paymentsheet.PaymentOptionsViewModel()
        // Maps card to a platform string resource; a method with no definition gives an empty
        // label.
        viewModel.i["card"] = com.stripe.android.paymentsheet.viewmodels.MethodRegistry.Definition("card", android.R.string.copy)
        assertEquals(listOf("Copy", ""), listOf(run(25, viewModel, context, "card"), run(25, viewModel, context, "bank")))
    }

    @Test
    fun googlePayBuildersTakeConfigOrFixedParameters() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val full = BillingAddressParameters(true, AddressFormat.Full, true)
        val config = ConfigHolder(EnvironmentHolder("test"), converters.AddressConfig(true, AddressFormat.Full, true), false, true)
        val logger = logging.Logger()
        // Kind 26 takes the fragment's activity application and the config's address settings.
        // Kind 27 uses fixed Min parameters with email off, allows cards and keeps the given
        // logger.
        val built = listOf(run(26, Fragment().apply { this.activity = activity }, config, null), run(27, context, logger, config.environment))
        assertEquals(listOf(activity.application, full, false, true, logging.Loggers.NOOP, context, BillingAddressParameters(false, AddressFormat.Min, false), true, true, logger),
            built.map { it as EnvironmentBuilder }.flatMap { listOf(it.context, it.addressParameters, it.isEmailRequired, it.allowCreditCards, it.logger) })
    }

    @Test
    fun countryItemIsInflatedAsText() {
        // Kind 29 inflates a TextView into the given parent.
        assertTrue(run(29, context, com.stripe.android.view.CountryTextInputLayout(context), FrameLayout(context)) is TextView)
    }

    @Test
    fun skipLambdaKeepsTheGroupOnlyWhenNothingChanged() {
        // Changed flag 2 lets the lambda skip, keeping group 2's remembered value. Flag 0 makes
        // the lambda run, so the value is gone when group 2 is read again.
        for ((changed, kept) in listOf(2 to true, 0 to false)) {
            val c = Composer()
            c.startGroup(1); c.startGroup(2); c.updateRememberedValue("kept"); c.endGroup(); c.endGroup()
            c.recompose(); c.startGroup(1); ComposeSkipLambda.INSTANCE(c, changed); c.endGroup()
            c.recompose(); c.startGroup(1); c.startGroup(2)
            assertEquals(kept, c.rememberedValue() == "kept")
        }
    }
}
