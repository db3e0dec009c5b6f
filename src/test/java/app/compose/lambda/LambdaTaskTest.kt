/*
 * Tests LambdaTask, a no-argument function object that runs one of many small jobs, chosen by its
 * kind, on its receiver and argument. Each test builds real or in-memory collaborators, runs one
 * or more kinds, and then checks what those collaborators recorded. The checks cover focus
 * clearing, forwarded events, activity results, cache directories, back-stack entries, layout
 * placement, view and lifecycle listeners, accessibility scroll state, text input, selection
 * dragging, consent view state and slider anchors. The run helper covers the three-value
 * constructor; the other constructors are called directly where a test needs them.
 */
package app.compose.lambda

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import app.bankaccount.*
import app.compose.lambdas.*
import app.consent.state.*
import app.layout.*
import app.lazylist.*
import app.platform.*
import app.selection.SelectionManager
import app.semantics.NodeWithBounds
import app.ui.lambdas.*
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import composestate.MutableValueState
import geometry.SizeValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LambdaTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds the task and runs it at once, returning whatever the chosen kind produces.
     */
    private fun run(kind: Int, receiver: Any?, argument: Any?) = LambdaTask(kind, receiver, argument).invoke()

    /**
     * A function reference that runs block when invoked, for the constructor taking a state and a
     * reference.
     */
    class Ref(private val block: () -> Any?) : kotlin.jvm.internal.AdaptedFunctionReference(0, Any::class.java, "run", "run()V", 0), () -> Any? {
        override fun invoke(): Any? = block()
    }

    @Test
    fun focusIsClearedAroundTheAction() {
        val done = ArrayList<Any?>()
        val focus = List(4) { q0.k_2() }
        val picker = InstitutionPickerViewModel()
        // Each action records whether its focus was already cleared when it ran.
        run(2, { done.add(focus[0].focusCleared) }, focus[0])
        run(3, focus[1], picker)
        run(12, focus[2], { done.add(focus[2].focusCleared) })
        run(13, focus[3], { done.add(focus[3].focusCleared) })
        // Kind 2 runs the action before clearing, so it sees false; kinds 12 and 13 clear first
        // and see true; kind 3 clears focus and sends the picker FOCUS_CLEARED.
        assertEquals(listOf(false, true, true, true, true, PickerStateUpdate.FOCUS_CLEARED), done + focus[0].focusCleared + focus[1].focusCleared + picker.events)
    }

    @Test
    fun eventsAreHandedOn() {
        val seen = ArrayList<Any?>()
        val channel = U4.j_2.d(Int.MAX_VALUE, 6, null)
        run(0, channel, "value")
        val picker = InstitutionPickerViewModel()
        val institution = institutions.SheetAction("bank")
        // Kind 1 reaches the picker through the reference and sends onSelect, then a selectResult
        // pair carrying the institution.
        run(1, ViewModelRef(picker, 0), institution)
        run(4, { a: Any? -> seen.add(a) }, institution)
        // Kind 5 skips the reload while the receiver is Loading and runs it for a null receiver.
        run(5, async.Loading<Any?>(), { seen.add("reload while loading") })
        run(5, null, { seen.add("reload") })
        val visible = MutableValueState<Any?>(true)
        // The state-and-reference form sets the state to false before running the reference, so
        // seen gets false.
        LambdaTask(visible, Ref { seen.add(visible.value) }).invoke()
        run(27, { e: Any? -> seen.add(e) }, consent.ConsentEvent("done"))
        // Kind 0's send can be read back at once with tryReceive.
        assertEquals("value", channel.tryReceive().getOrNull())
        assertEquals(listOf(PickerStateUpdate.onSelect, "selectResult" to institution), picker.events)
        assertEquals(listOf(institution, "reload", false, "done"), seen.map { (it as? consent.ConsentEvent)?.name ?: it })
    }

    @Test
    fun bankAccountLauncherHandsResultsToTheCallback() {
        val activity = Robolectric.buildActivity(CollectBankAccountActivity::class.java).get()
        val controller = q0.t_2()
        // Kind 6 registers a result launcher on the activity and returns it.
        val launcher = run(6, activity, controller) as BankAccountLauncher
        val registration = (launcher.config.sheetLauncher as ActivitySheetLauncher).registration
        // Launching starts CollectBankAccountActivity with the argument as the input extra.
        registration.launch("args")
        val started = shadowOf(activity).nextStartedActivityForResult
        // Delivering RESULT_OK reaches the forwarder's callback, which keeps the controller and
        // the result code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(CollectBankAccountActivity::class.java.name, "args"), listOf(started.intent.component!!.className, started.intent.getStringExtra("input")))
        val callback = (activity.registrations.single().second as app.results.SheetResultForwarder).callback as SheetResultCallback
        assertEquals(listOf(controller, Activity.RESULT_OK), listOf(callback.controller) + callback.results)
    }

    @Test
    fun imageCacheOpensInTheCacheDirOrIsNull() {
        // Kind 7 opens stripe_image_cache under the cache dir.
        val cache = run(7, app.images.ImageDiskCache(), context) as app.cache.DiskCache
        assertEquals(java.io.File(context.cacheDir, "stripe_image_cache"), cache.directory)
        cache.directory.delete()
        // With a plain file at that path, kind 7 returns null.
        cache.directory.writeText("not a directory")
        assertNull(run(7, app.images.ImageDiskCache(), context))
    }

    @Test
    fun backStackEntriesCompleteAndPop() {
        val navigator = E3.i_2()
        val state = navigator.state()
        val (first, second) = listOf(D3.l_2("a"), D3.l_2("b")).onEach { state.b(it) }
        state.transitions.value = setOf(first, second)
        // The three-argument form completes second's transition; kind 10 then pops it, leaving
        // only first in both the transitions and the entry list.
        LambdaTask(state, second, true).invoke()
        run(10, navigator, second)
        assertEquals(listOf(setOf<Any?>(first), listOf<Any?>(first)), listOf(state.transitions.value, state.e.value))
    }

    @Test
    fun predictionIsSelectedInTheViewModelScope() {
        val viewModel = app.address.PredictionViewModel()
        val prediction = app.places.Prediction("p1", "Main St")
        // Kind 11 selects the prediction in the view model's scope; first waits for the first
        // non-null selection.
        run(11, viewModel, prediction)
        assertEquals(prediction, runBlocking { viewModel.selected.first { it != null } })
    }

    @Test
    fun gridContentMapsKeysNearTheScrollPosition() {
        // Only keys whose positions fall in the nearest range 1..2 get an index, so b and c map to
        // 1 and 2 while a and d map to -1.
        val grid = GridState().apply { scrollPosition.nearestRange.value = 1..2 }
        val content = run(14, MutableValueState<Any?>(ItemContent(listOf("a", "b", "c", "d"))), grid) as GridContent
        assertEquals(listOf(-1, 1, 2, -1), listOf("a", "b", "c", "d").map { content.keyIndexMap.indexOf(it) })
    }

    @Test
    fun layoutGivesBoundsAndPlacesChildren() {
        val bounds = r0.c_2(1f, 2f, 3f, 4f)
        val coordinator = NodeCoordinator(SizeValue.pack(30, 20), Lookahead().apply { placingForAlignment = true })
        // Kind 15 returns bounds given directly, otherwise the attached coordinator's (0, 0, 30,
        // 20) from its 30x20 size, and null for a detached coordinator.
        assertEquals(listOf(bounds, r0.c_2(0f, 0f, 30f, 20f), null), listOf(run(15, bounds, null), run(15, null, coordinator),
            run(15, null, NodeCoordinator(0L, null).apply { isAttached = false })))
        val parent = LayoutTreeNode(coordinator)
        val delegate = PlacementDelegate(parent, coordinator)
        val children = List(3) { LayoutTreeNode(NodeCoordinator(0L, Lookahead())).also { parent.children.add(it) } }
        val placements = children.map { PlacementDelegate(it, coordinator).also { p -> it.delegates.placement = p } }
        // Child 0 has place order 4 and is used in layout but is missing from the owner's list;
        // the owner lists children 2 then 1.
        placements[0].apply { placeOrder = 4; usage = UsageByParent.InLayoutBlock; usedDuringParentLayout = true }
        placements[1].placeOrder = 5
        run(16, delegate, PlacementOwner(parent, listOf(children[2], children[1])))
        // Listed children take place orders by list position (child 2 gets 0, child 1 gets 1);
        // unlisted child 0 is reset to Int.MAX_VALUE and its placements are cleared once.
        assertEquals(listOf(Int.MAX_VALUE, 1, 0, 1, 0, 0), placements.map { it.placeOrder } + placements.map { it.placementsCleared })
        // The unlisted child is also marked NotUsed, and its previous-use and lookahead alignment
        // flags read false.
        assertEquals(listOf(UsageByParent.NotUsed, false, false), listOf(placements[0].usage, placements[0].previousUsedDuringParentLayout, children[0].chain.inner.lookahead!!.placingForAlignment))
    }

    @Test
    fun viewGlueDetachesRemovesAndDispatches() {
        val node = modifier.ChainNode(1)
        val dispatcher = app.ui.events.EventDispatcher().apply { nodes.add(node) }
        // Kind 9 removes the node from the dispatcher.
        run(9, dispatcher, node)
        val root = ComposeRootView(context)
        val child = View(context).apply { isFocusableInTouchMode = true; layout(0, 0, 10, 10); setOnKeyListener { _, code, _ -> code == KeyEvent.KEYCODE_ENTER } }
        root.addView(child)
        child.requestFocus()
        // Kind 17 sends each key to the focused child: ENTER is handled, A is not.
        val keys = listOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_A).map { run(17, root, KeyEvent(KeyEvent.ACTION_DOWN, it)) }
        val view = ComposeView(context)
        val listener = AttachStateListener()
        view.addOnAttachStateChangeListener(listener)
        // Kind 19 removes the listener before the view is attached, so attaching makes no calls.
        run(19, view, listener)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val owner = object : androidx.lifecycle.F_2 { override val lifecycle = androidx.lifecycle.v_2(this) }
        val observer = app.navigation.NavLifecycleObserver()
        owner.lifecycle.addObserver(observer)
        // Kind 20 removes the observer, so moving to CREATED delivers no events.
        run(20, owner.lifecycle, observer)
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        assertEquals(listOf(true, true, false, 0, 0), listOf(dispatcher.nodes.isEmpty()) + keys + listener.calls + observer.events.size)
    }

    @Test
    fun scrollUpdatesTheFocusedBoundsAndRanges() {
        val delegate = AccessibilityDelegate(View(context))
        delegate.currentNodes()[3] = NodeWithBounds(NodeWithBounds.Node("layout 3"), Rect(0, 0, 5, 5))
        delegate.focusedNodeId = 3
        delegate.focusedNodeInfo = NodeInfo(AccessibilityNodeInfo.obtain())
        var x = 2f
        val range = ScrollRange { x }
        val scope = ScrollObservationScope(3, range, null)
        // Runs with x at 2, then at 6 twice: the focused node takes the layout's bounds, the range
        // is stored for node 3, the subtree is reported once, and oldXValue ends at 6.
        run(18, scope, delegate)
        x = 6f
        run(18, scope, delegate)
        run(18, scope, delegate)
        val bounds = Rect().also { delegate.focusedNodeInfo!!.info.getBoundsInScreen(it) }
        assertEquals(listOf(Rect(0, 0, 5, 5), range, listOf("layout 3"), 6f), listOf(bounds, delegate.horizontalScrollRanges[3], delegate.changedSubtrees, scope.oldXValue))
    }

    @Test
    fun textFieldValuesAnnotationsImeAndTaps() {
        val state = MutableValueState<Any?>(app.input.text.EditorValue("a", 1L, null))
        val composing = app.input.text.EditorValue("c", 1L, 3L)
        // Kind 21 writes each value into the state, so the last, composing one remains.
        for (value in listOf(app.input.text.EditorValue("b", 1L, null), composing)) run(21, value, state)
        assertEquals(composing, state.value)
        val annotations = TextAnnotationState("ab", listOf({ s: Any? -> (s as AnnotationScope).builder.append("!") }))
        // Kind 22 appends each annotation's output to the receiver's text; with a null receiver it
        // returns the argument.
        assertEquals(listOf("ab!", "fallback"), listOf((run(22, annotations, null) as V0.g_2).text, (run(22, null, V0.g_2("fallback")) as V0.g_2).text))
        val actions = ArrayList<Any?>()
        val editor = EditorState { actions.add(it) }.apply { keyboardController = KeyboardControllerImpl() }
        // Kind 23 passes IME action 6 to the editor's callback and reports it handled.
        assertEquals(true, run(23, editor, app.input.text.KeyboardSettings(6)))
        val focus = q0.t_2()
        // Kind 24 on an unfocused editor requests focus; once focused, it returns true and the
        // keyboard is shown.
        run(24, editor, focus)
        editor.focused = true
        assertEquals(true, run(24, editor, focus))
        assertEquals(listOf(app.input.text.ImeActionValue(6), true, true), actions + focus.focusRequested + (editor.keyboardController as KeyboardControllerImpl).visible)
    }

    @Test
    fun dragPositionIsClampedToTheLine() {
        val layout = V0.L_2(V0.p_2("hello\nworld", 10f, 20f))
        val manager = SelectionManager(SelectionManager.EditorState(V0.g_2("hello\nworld"), SelectionManager.Layout(layout, 0L)), a1.y_2("hello\nworld", (7L shl 32) or 8L, 0))
        manager.draggingHandle.value = HandleType.SelectionStart
        // Runs kind 28 with the given size and returns the packed handle position.
        fun at(size: Long) = run(28, manager, MutableValueState<Any?>(SizeValue(size))).let { (it as app.geometry.PackedOffset).packed }
        manager.dragPosition = app.geometry.PackedOffset(g5.d_2.d(70f, 0f))
        // A drag at x 70 gives (50, 30) for a 100x10 size and for a zero size alike.
        val clamped = at(SizeValue.pack(100, 10))
        val zeroSize = at(0L)
        manager.dragPosition = app.geometry.PackedOffset(g5.d_2.d(200f, 0f))
        assertEquals(listOf(g5.d_2.d(50f, 30f), g5.d_2.d(50f, 30f), 9205357640488583168L), listOf(clamped, zeroSize, at(SizeValue.pack(100, 10))))
    }

    @Test
    fun consentViewStateTakesTheArgs() {
        val repository = app.consent.data.ConsentRepository()
        val linked = app.linking.LinkedState("acct")
        // Kind 26 copies the args into a ConsentViewState, reordering them to suit its
        // constructor.
        val view = run(26, repository, ConsentArgs(true, linked, "Ann", "1 Road", false, "desc", "detail"))
        assertEquals(ConsentViewState(repository, true, false, "desc", "detail", "Ann", linked, "1 Road"), view)
        // A string in the linked-state position gives a null linkedState.
        assertNull((run(26, repository, ConsentArgs(true, "pending", null, null, false, null, null)) as ConsentViewState).linkedState)
    }

    @Test
    fun sliderDragsToAKnownAnchorAndTakesTheValue() {
        val slider = app.ui.lambdas2.SliderState(mapOf("open" to 40f)).apply { animationTarget.value = "open" }
        // Kind 99 drags to 40 for the known anchor open and adds no drag for other, which is not
        // an anchor; afterwards the target is cleared and the current value is other.
        run(99, slider, "open")
        run(99, slider, "other")
        assertEquals(listOf(listOf(40f), null, "other"), listOf(slider.dragScope.offsets, slider.animationTarget.value, slider.currentValueState.value))
    }
}
