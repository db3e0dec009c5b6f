/*
 * Tests DispatchLambda, a two-argument function object whose behaviour is chosen by the kind
 * passed with its captured value. Composable kinds are driven through a test Composer and judged
 * by the names and arguments of the nodes they emit. The other kinds are judged by what they
 * record on their captured receivers: pointer positions, drag deltas, fling values, offsets and
 * lifecycle-bound text. Robolectric supplies the context the views need, and coroutines started in
 * the Unconfined scope begin on the calling thread.
 */
package app.compose.lambda

import android.widget.EditText
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.ViewModelLazy
import com.stripe.android.view.CardNumberEditText
import geometry.Direction
import geometry.SizeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Invokes the lambda on a composer and returns the names of the nodes it emitted; changed is
     * passed through as the second argument.
     */
    private fun draw(kind: Int, captured: Any?, changed: Int = 0, composer: Composer = Composer()) =
        composer.also { DispatchLambda(captured, kind).invoke(it, changed) }.nodes.map { it.name }

    @Test
    fun restartsDrawTheirComposableAgain() {
        val view = ComposeView(context).apply { content = { c, _ -> c.emit("view") } }
        // Each restart kind emits exactly one node, in list order; kind 22 emits the name given to
        // its captured value and kind 17 the content its ComposeView holds.
        val drawn = listOf(0 to StateHolder { c, _ -> c.emit("held") }, 5 to E3.i_2(), 7 to Fb.w_2(), 8 to Lb.e_2(), 17 to view, 19 to Va.r_2(),
            20 to R.M_2(), 22 to N.M0_2("block"), 23 to Rb.s_2()).flatMap { (kind, captured) -> draw(kind, captured) }
        assertEquals(listOf("held", "A6.d_2.f", "Fb.j_2.c", "Fb.j_2.d", "view", "Ma.g_2.a", "N.b0_2.h", "block", "U4.n_2.a"), drawn)
        val composer = Composer()
        // With the three-argument constructor and another captured value, kind 5 emits a single
        // node of a different name.
        DispatchLambda(Sb.C_2(), null, 5).invoke(composer, 0)
        assertEquals(listOf("h5.f_2.s", 9), composer.nodes.single().let { listOf(it.name, it.args[1]) })
    }

    @Test
    fun topBarsTakeTheirCallbackUnlessSkipped() {
        val callbacks = listOf(4 to Da.h_2(), 12 to com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2(), 15 to Ia.d_2(), 18 to La.b_2())
        for ((kind, callback) in callbacks) {
            val composer = Composer()
            // Each top-bar kind emits one node whose fourth argument is the captured callback
            // itself.
            assertEquals(callback, composer.also { DispatchLambda(callback, kind).invoke(it, 0) }.nodes.single().args[3])
            // On a recomposing composer, changed 2 makes each of these kinds emit nothing.
            composer.recompose()
            assertEquals(emptyList<String>(), draw(kind, callback, 2, composer))
        }
    }

    @Test
    fun contentLambdasDrawByTheirState() {
        // With an empty query, kind 13's node gets true as its third argument.
        val query = Composer().also { DispatchLambda(Ha.g_2(""), 13).invoke(it, 0) }.nodes.single().args
        assertEquals(true, query[2])
        val skipped = Composer().apply { recompose() }
        assertEquals(listOf("L0", "S.t0_2.a", "Wb.Z_2.c"), draw(16, L0.a_2("L0")) + draw(27, e.q_2()) + draw(28, Wb.a0_2(true)))
        // Kind 28 emits nothing when its captured flag is false, and kind 16 is skipped the same
        // way as the top bars.
        assertEquals(emptyList<String>(), draw(28, Wb.a0_2(false)) + draw(16, L0.a_2("L0"), 2, skipped))
    }

    @Test
    fun addressRootPutsSheetAndNavigatorIntoTheViewModel() {
        val viewModel = Fb.l_2()
        val activity = AddressElementActivity(ViewModelLazy { viewModel })
        val composer = Composer()
        // Kind 6 sets the asserted view-model fields before emitting three nodes: an empty list
        // and an instance of D.j_2.
        DispatchLambda(activity, 6).invoke(composer, 0)
        assertEquals(listOf(emptyList<Any?>(), true), listOf(viewModel.b.a, viewModel.b.b is D.j_2))
        assertEquals(listOf("U4.j_2.b", "wc.l_2.a", "E3.j_2"), composer.nodes.map { it.name })
    }

    @Test
    fun nativeRootWrapsTheActivityContentInTheTheme() {
        val activity = com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity()
        val drawn = Composer().also { DispatchLambda(activity, 25).invoke(it, 0) }.nodes
        // Kind 25 emits two nodes, and the second receives the activity as its only argument.
        assertEquals(listOf("Ya.f_2.a", "Va.n_2", activity), drawn.map { it.name } + drawn[1].args)
    }

    @Test
    fun pointerAndDragEventsReachTheirNodes() {
        val observer = N.k0_2()
        // Kind 1 hands the event's position, 7, to the observer.
        DispatchLambda(observer, 1).invoke(E0.v_2(7L, true, false), null)
        val node = D.P_2(scope) { c: Any? -> (c as E0.v_2).d }
        val drag = DispatchLambda(node, 2)
        // The first drag records (7, -6) from a (10, -10) event and a (3, 4) argument; the second,
        // (1, 1) with a zero argument, records (1, 1).
        drag.invoke(E0.v_2(g5.d_2.d(10f, -10f), true, false), r0.b_2(g5.d_2.d(3f, 4f)))
        val channel = node.K
        drag.invoke(E0.v_2(g5.d_2.d(1f, 1f), true, false), r0.b_2(0L))
        // An event whose second flag is false adds no delta, and the node's channel object is
        // still the same afterwards.
        drag.invoke(E0.v_2(0L, false, false), r0.b_2(0L))
        assertEquals(listOf(7L), observer.b.positions)
        assertEquals(listOf(g5.d_2.d(7f, -6f), g5.d_2.d(1f, 1f)), node.deltas)
        assertEquals(channel, node.K)
        val state = N.q0_2()
        // Kind 21 uses only its second argument and records its amount, 5.
        DispatchLambda(state, 21).invoke(null, r0.b_2(5L))
        assertEquals(listOf(5L), state.amounts)
    }

    @Test
    fun flingIsLaunchedAndHandled() {
        val node = D.v0_2(scope)
        // Kind 3 launches the fling and returns true; the Int 2 arrives as 2f.
        assertEquals(true, DispatchLambda(node, 3).invoke(2, 3.5f))
        assertEquals(listOf(2f to 3.5f), node.flings)
    }

    @Test
    fun alignmentsGiveTheOffsetOnTheirAxis() {
        val size = SizeValue(SizeValue.pack(100, 40))
        // For a 100x40 size, kind 9 gives offset (0, 40), kind 10 on a zero size gives 0, and kind
        // 11 in Rtl gives (0, 0).
        val offsets = listOf(DispatchLambda(l0.g_2(1f), 9).invoke(size, null), DispatchLambda(l0.h_2(1f, 1f), 10).invoke(SizeValue(0L), Direction.Ltr),
            DispatchLambda(l0.f_2(1f), 11).invoke(size, Direction.Rtl)).map { (it as h1.j_2).a }
        assertEquals(listOf(SizeValue.pack(0, 40), 0L, SizeValue.pack(0, 0)), offsets)
    }

    @Test
    fun scrollOffsetIsRewrapped() {
        val value = I.b_2(4L)
        // Kind 14 passes the mapped value on in a new wrapper: equal content, different object.
        val result = DispatchLambda({ _: Any? -> value }, 14).invoke(I.z_2(), null) as I.b_2
        assertEquals(listOf(4L, false), listOf(result.a, result === value))
    }

    @Test
    fun taskIsRunWithItsArguments() {
        // Kind 26 runs the shared task with 24, the given 3 and the captured list, in that order.
        DispatchLambda(listOf("a"), 26).invoke(null, 3)
        assertEquals(listOf(24, 3, listOf("a")), C2.o_2.ran.last())
    }

    @Test
    fun cardNumberFollowsTheViewModelUntilDestroyed() {
        // A hand-made lifecycle owner whose state the test moves by assignment.
        val owner = object : androidx.lifecycle.F_2 { override val lifecycle = androidx.lifecycle.v_2(this) }
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        val field = CardNumberEditText(context)
        val viewModel = com.stripe.android.view.k0_2()
        // Kind -1 binds the field's text to the view model's value for as long as the owner's
        // lifecycle lasts.
        DispatchLambda(field, -1).invoke(owner, viewModel)
        viewModel.c.value = "4242"
        // Once the lifecycle is destroyed, later values no longer reach the field, so it keeps
        // 4242.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        viewModel.c.value = "0000"
        assertEquals("4242", field.c0)
    }
}
