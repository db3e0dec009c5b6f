/*
 * Invokes each SwitchLambda case with the single argument it expects and checks side effects on
 * the objects it captured. Effect cases return a disposer whose kind tells which undo it runs, and
 * disposing must reverse the setup. The other cases drop tracked requests, index lists, filter
 * edited text, choose a starter, forward view-model actions, turn pointer input into drags, slider
 * values and scroll, build navigation options, and place list items at animated offsets.
 */
package app.compose.lambda

import app.compose.MutableState
import com.stripe.android.financialconnections.features.manualentry.*
import dragging.*
import geometry.OffsetValue.Companion.pack
import gestures.*
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import input.EditValue
import V0.F_2.b as range
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import lazylayout.*
import org.junit.Assert.*
import org.junit.Test
import placement.*
import routing.*
import slider.*

class SwitchLambdaTest {
    private val effect = Z.O_2()
    // Unconfined runs launched coroutines in the calling thread up to their first suspension.
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private fun f(x: Float, y: Float) = g5.d_2.d(x, y)
    // Invokes each case with the shared effect argument and casts the result to EffectDisposer.
    private fun disposers(vararg lambdas: SwitchLambda) = lambdas.map { it(effect) as EffectDisposer }

    @Test
    fun effectsSetUpAndTheirDisposersUndoThem() {
        val registration = RegistrationState(EntryRegistry())
        val host = HostState()
        val child = HostState()
        val entry = D3.l_2("dest")
        val disposers = disposers(SwitchLambda(0, registration, RegistrationEntry()), SwitchLambda(4, host, { h: HostState -> host.children.add(h) }),
            SwitchLambda(2, host, child), SwitchLambda(3, host, child), SwitchLambda(21, navigation.NavigationController(), entry), SwitchLambda(22, entry, ArrayList<Any?>()))
        assertTrue(SwitchLambda(1, scope, host)(effect) is EmptyDisposer)
        // Cases 0, 4, 2, 3, 21 and 22 return disposers of kinds 0, 3, 1, 2, 4 and 5. host sits
        // after child in children because it was added through the kind-4 callback.
        assertEquals(listOf(listOf(0, 3, 1, 2, 4, 5), 1, true, listOf(child, host), true, 1), listOf(disposers.map { it.kind }, registration.registry.entries.size,
            registration.registered.value, host.children, host.started, entry.lifecycle.observerCount))
        disposers.forEach { it.dispose() }
        // Disposing removes the entry, the listener and the observer and detaches child. The host
        // added by the callback stays.
        assertEquals(listOf(0, false, listOf(host), 0, 0), listOf(registration.registry.entries.size, registration.registered.value, host.children,
            host.listeners.size, entry.lifecycle.observerCount))
    }

    @Test
    fun challengeResultFinishesTheActivity() {
        val activity = Stripe3ds2TransactionActivity()
        SwitchLambda(5, activity, transaction.TransactionArgs("pi_1"))(challenge.ChallengeResult(1))
        // The result pairs the id from the captured args with the challenge result's code.
        assertEquals("pi_1" to 1, activity.result)
    }

    @Test
    fun finishedRequestsAreDropped() {
        val queue = requests.RequestQueue().apply { pending.add(requests.PendingRequest()) }
        val tracker = RequestTracker().apply { requests.add(TrackedRequest()) }
        SwitchLambda(8, queue, queue.pending.first())(null)
        SwitchLambda(14, tracker, tracker.requests[0])(null)
        // The invocation argument is unused. Each case removes the item it captured from its
        // owner's list.
        assertEquals(0, queue.pending.size + tracker.requests.size)
    }

    @Test
    fun indexesReachTheirItem() {
        val items = listOf("a", "b")
        val seen = ArrayList<Any?>()
        // Kind 11 at index 1 reaches "b" and formats "1b". Kind 25 hands item 0 to its callback
        // and returns Unit, not the callback's result.
        assertEquals(listOf(null, "1b", Unit, "a"), listOf(SwitchLambda(9, lists.ItemSpec(), items)(1),
            SwitchLambda(11, { i: Int, item: Any? -> "$i$item" }, items)(1), SwitchLambda(25, { item: Any? -> seen.add(item) }, items)(0)) + seen)
    }

    @Test
    fun textValuesAreStoredAndFilteredBeforeTheirTextIsHandedOn() {
        val state = MutableState(null)
        val texts = ArrayList<Any?>()
        SwitchLambda(10, { t: Any? -> texts.add(t) }, state)(EditValue(V0.g_2("ab"), 0L))
        SwitchLambda(state, texts::add)(EditValue(V0.g_2("a1b2"), range(1, 3), V0.N_2(range(0, 4))))
        val kept = state.value as EditValue
        // Only digits survive, so "a1b2" becomes "12". The stored offsets match counting kept
        // characters before each one: selection 1..3 becomes 0..1 and composition 0..4 becomes
        // 0..2.
        assertEquals(listOf("ab", "12", range(0, 1), range(0, 2)), texts + kept.selection + kept.composition!!.packed)
    }

    @Test
    fun registeredLauncherStartsBeforeTheHost() {
        val registry = registry.LauncherRegistry()
        val host = com.stripe.android.view.w_2()
        val start = SwitchLambda(12, providers.ValueProvider { registry }, options.StartOptions())
        val viaHost = start(host) as starters.HostStarter
        registry.launcher = "launcher"
        // The provider is read on every call. With no launcher the host starter wraps host; once a
        // launcher is set, the launcher starter is chosen.
        assertEquals(listOf(host, "launcher"), listOf(viaHost.host, (start(host) as starters.LauncherStarter).launcher))
    }

    @Test
    fun viewModelActions() {
        val picked = ArrayList<Any?>()
        val pick = { p: Any? -> picked.add(p) }
        val account = com.stripe.android.financialconnections.model.x_2("acct")
        // Only one of the two states lets the pick through, so account is added once.
        for (state in listOf(async.Loading<Any>(), null)) SwitchLambda(13, state, pick)(account)
        val vm = ManualEntryViewModel(ManualEntryState())
        for ((typed, again) in listOf(null to "1", "1".repeat(18) to "2", "12" to "13", "1".repeat(17) to "1".repeat(17))) {
            // vm's state persists across passes. Only "12" against "13" sets the error; the
            // following matching 17-character pair clears it again.
            SwitchLambda(24, again, vm)(ManualEntryState(typed))
            picked.add(vm.state.accountConfirmError)
        }
        val url = V0.e_2("https://a.b", 4, 8, "URL")
        // Offset 5 lies inside both entries' 4..8 span, but only the entry tagged URL reaches the
        // pick, as a list.
        SwitchLambda(26, pick, V0.g_2("see here", listOf(url, V0.e_2("x", 4, 8, "NOTE"))))(5)
        val model = forms.ExpandToggleModel()
        SwitchLambda(27, model, MutableState(false))(false)
        assertEquals(listOf(account, null, null, 0x7f110292, null, listOf(url), true), picked + model.expanded.value)
    }

    @Test
    fun dragsStopWithTheirVelocityMoveSlidersScrollAndFlush() {
        val tracker = velocity.PlanarVelocityTracker()
        val node = DragNode().apply { events = Channel(1) }
        velocity.VelocityTrackers.addChange(tracker, pointer.PointerChange(0L, true, false, 0))
        SwitchLambda(15, tracker, node)(pointer.PointerChange(f(50f, Float.NaN), true, false, 100))
        // 50 over 100 time units is 0.5, and the expected 500 is that rate times 1000. The NaN y
        // comes out 0, and the tracker is reset afterwards.
        assertEquals(listOf(DragStopped(f(500f, 0f)), 0, 0L), listOf((node.events as Channel).tryReceive().getOrNull(), tracker.vertical.sampleIndex, tracker.lastEventTime))
        node.locals[platform.PlatformLocals.viewConfiguration] = platform.ViewSettings(0f)
        // With a zero ViewSettings in the node's locals, the same case throws instead.
        assertThrows(IllegalArgumentException::class.java) { SwitchLambda(15, tracker, node)(pointer.PointerChange(0L, true, false)) }
        val slider = SliderState(composestate.MutableValueState(0.5f), 100f, 0f..1f)
        SwitchLambda(16, SliderDragTarget(slider), DraggableNode(Axis.Vertical, true))(DragDelta(f(3f, -5f)))
        val overscroll = Overscroll()
        val across = ScrollingLogic(Axis.Horizontal, ScrollableState(0f, 100f), overscroll)
        val down = ScrollingLogic(Axis.Vertical, ScrollableState(10f, 100f), null)
        for (logic in listOf(across, down)) SwitchLambda(17, ScrollDragScope(logic), logic)(DragDelta(if (logic == across) f(150f, 20f) else f(5f, -4f)))
        val accumulator = DeltaAccumulator().apply { pending = 7f }
        val flushed = ArrayList<Any?>()
        SwitchLambda(18, accumulator, { d: Any? -> flushed.add(d) })(0L)
        // The slider's 0.55 is 0.5 plus 5/100, from the vertical −5 with its sign flipped. A
        // horizontal scroll of 150 from 0 stops at 100 and hands the excess (50, 0) to overscroll.
        // The vertical scroll uses −4, moving 10 to 6. The accumulator flushes its pending 7 and
        // ends at 0.
        assertEquals(listOf(0.55f, 100f, f(50f, 0f), 6f, 7f, 0f), listOf(slider.valueState.value, across.scrollableState.value, overscroll.overscrolled,
            down.scrollableState.value) + flushed + accumulator.pending)
    }

    @Test
    fun graphDestinationsPopUpToTheStartUnlessOnTheCurrentPath() {
        val root = DestinationGraph(1, 2)
        val nested = DestinationGraph(2, 3)
        val other = Destination(4)
        for ((graph, node) in listOf(root to nested, nested to Destination(3), root to other)) graph.nodes.add(node.also { it.parent = graph })
        fun options(destination: Destination, graph: DestinationGraph?) = navigation.NavOptionsBuilder().also { SwitchLambda(19, destination, Router(graph, other))(it) }
        // Root's start 2 leads to nested, whose start is 3. A graph inside root gets no popUpTo
        // and no animations (−1). A graph outside root pops up to 3, neither inclusive nor saving
        // state. A plain destination gets no popUpTo even without a router graph.
        assertEquals(listOf(-1, -1, -1, 3, false, false, -1), options(nested, root).run { listOf(popUpToId, options.enterAnim, options.exitAnim) } +
            options(DestinationGraph(5, 6), root).run { listOf(popUpToId, inclusive, saveState) } + options(Destination(7), null).popUpToId)
        // An outside graph with no router graph throws.
        assertThrows(IllegalStateException::class.java) { options(DestinationGraph(5, 6), null) }
    }

    @Test
    fun itemsArePlacedAtTheirAnimatedOffsetsAndOffScreenAnimationsCancel() {
        val layer = layers.DrawLayer()
        val animation = itemanimation.ItemPlacementAnimation(scope, layer).apply { placementDelta.value = geometry.OffsetValue(pack(0, -50)) }
        animation.isPlacementRunning.value = true
        val animator = ItemAnimator().apply { animations["a"] = listOf(animation) }
        val moving = PlacedItem(10, pack(1, 1))
        val still = PlacedItem(10, 0L)
        val a = MeasuredItem("a", listOf(moving), pack(0, -20), 0, 100, animator).apply { mainAxisOffset = -20 }
        val b = MeasuredItem("b", listOf(still), pack(0, 40), 0, 100, animator).apply { mainAxisOffset = 40; visualOffset = pack(0, 2) }
        val placing = PlacingScope()
        SwitchLambda(-1, arrayListOf(a, b), MutableState(null))(placing)
        // a's −20 plus the −50 delta gives the final −70. moving, at (1,1), lands at (1,−69),
        // takes the layer, and its animation stops. still lands at 40 plus its visual offset 2,
        // which is 42.
        assertEquals(listOf(listOf(moving, still), pack(1, -69), layer, pack(0, -70), false, pack(0, 42)),
            listOf(placing.placed, moving.position, moving.layer, animation.finalOffset, animation.isPlacementRunning.value, still.position))
        // Kind 29 throws when given an item with no placed children and a null state.
        assertThrows(IllegalArgumentException::class.java) { SwitchLambda(29, arrayListOf(MeasuredItem("c", emptyList(), 0L, 0, 1, animator)), null)(placing) }
    }
}
