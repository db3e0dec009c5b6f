/*
 * Tests composable and suspend lambda classes by running them against a recording Composer or
 * inside runBlocking. Each SwitchComposeLambda is built from a kind number plus captured values.
 * When invoked, it must emit one expected node: a name, the captured values in their original
 * order, and a flags value. Suspend lambdas are checked through side effects on small fakes such
 * as a focus requester and a keyboard controller. Two tests put a shared composer into recompose
 * mode and pass changed flags that should make the lambda skip, emitting no nodes.
 */
package dordevik.lambdas

import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import composestate.MutableValueState
import kotlinx.coroutines.runBlocking
import modifier.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DordevikLambdasTest {
    /**
     * Shared content slot that emits one node named "content"; the cast works only because every
     * caller passes the recording Composer.
     */
    private val content = h0.s_2(1, { c: Any?, _: Any? -> (c as Composer).emit("content") })

    /**
     * Invokes the lambda with the given changed flags and returns everything the composer
     * recorded. Passing a shared composer lets a test switch it to recompose mode beforehand.
     */
    private fun draw(lambda: SwitchComposeLambda, changed: Int = 0, composer: Composer = Composer()): List<Composer.Node> {
        lambda.invoke(composer, changed)
        return composer.nodes
    }

    @Test
    fun focusIsRequestedAndTheKeyboardHiddenOnlyWhileLoading() = runBlocking {
        val requester = q0.t_2()
        // Running the flush lambda with the requester is what makes focusRequested true in the
        // first assertion.
        FlushSuspendLambda(requester).invoke(this)
        val keyboard = platform.KeyboardControllerImpl().apply { visible = true }
        // Each call builds a fresh q0.k_2, so every result starts uncleared and reflects only that
        // one run of HideKeyboardSuspendLambda.
        fun cleared(state: l4.b_2?, keyboard: platform.KeyboardControllerImpl?) =
            q0.k_2().also { runBlocking { HideKeyboardSuspendLambda(state, it, keyboard).invoke(this) } }.focusCleared
        // A Success state or a null state leaves focus alone, and the keyboard is still visible
        // afterwards.
        assertEquals(listOf(true, false, false, true), listOf(requester.focusRequested, cleared(async.Success(1), keyboard), cleared(null, keyboard), keyboard.visible))
        // A Loading state clears focus with or without a keyboard controller; the run that has one
        // hides it, so visible ends false.
        assertEquals(listOf(true, true, false), listOf(cleared(async.Loading<Int>(), null), cleared(async.Loading<Int>(), keyboard), keyboard.visible))
    }

    @Test
    fun restartKindsRecomposeTheirComposableWithFixedFlags() {
        val viewModel = FinancialConnectionsSheetNativeViewModel()
        val signup = SignupPaneLambda(viewModel)
        val state = LinkStepUpVerificationState()
        val onEvent: (Any?) -> Any? = { it }
        val result = Aa.q_2(null, 0)
        // Distinct fake instances, so the expectations can check that each one is forwarded
        // unchanged in its own position.
        val t = listOf(J.Z_2(), Vb.H_2(), X.a_2 { 1 }, X.h_2(), X.k_2(), Ha.r_2(), Qd.p0_2(), Qd.p0_2(), Qd.Q_2())
        // Each pair is a lambda and the first node it should emit: name, captured values in order,
        // then flags. The flags are fixed per kind (Z.B_2.y(9), Z.B_2.y(1), 3073, Z.B_2.y(4681))
        // even though draw always passes changed = 0.
        val cases = listOf(
            SwitchComposeLambda(state, signup, onEvent, result, 5, 0) to listOf("i_2.c", state, signup, onEvent, result, Z.B_2.y(9)),
            SwitchComposeLambda(2, viewModel::pane, l0.m.a, t[0], content) to listOf("J.J_2.a", viewModel::pane, l0.m.a, t[0], content, Z.B_2.y(1)),
            SwitchComposeLambda(3, "a", "b", "c", "d") to listOf("U4.n_2.c", "a", "b", "c", "d", Z.B_2.y(1)),
            SwitchComposeLambda(4, t[1], signup, signup, l0.m.a) to listOf("Wb.S_2.d", t[1], signup, signup, l0.m.a, Z.B_2.y(1)),
            SwitchComposeLambda(5, t[2], t[3], t[4], content) to listOf("X.f_2.a", t[2], t[3], t[4], content, 3073),
            SwitchComposeLambda(6, t[5], t[6], t[7], t[8]) to listOf("h5.f_2.l", t[5], t[6], t[7], t[8], Z.B_2.y(4681)),
        )
        // Only the first node is compared; anything emitted after it is not checked.
        for ((lambda, expected) in cases) draw(lambda)[0].let { assertEquals(expected, listOf(it.name) + it.args) }
        // Invoking the signup lambda directly must move the view model to the signup pane.
        signup()
        assertEquals(Pane.NETWORKING_LINK_SIGNUP_PANE, viewModel.pane.value)
        // Called only to show the shared instance runs without throwing.
        EmptyUnitLambda.instance()
    }

    @Test
    fun dialogEntryProvidesItsContentUnlessSkipped() {
        val entry = D3.l_2("dialog")
        val holder = i0.d_2()
        val destination = E3.h_2(null)
        val lambda = SwitchComposeLambda(1, entry, holder, E3.i_2(), destination)
        val composer = Composer()
        val drawn = draw(lambda, 0, composer)
        // The dialog entry emits two nodes in this order.
        assertEquals(listOf("C0.c_2.f", "Ba.h_2"), drawn.map { it.name })
        // The first node carries entry and holder; the second carries 8, the destination and the
        // entry.
        assertEquals(listOf(entry, holder, listOf(8, destination, entry)), drawn[0].args.take(2) + listOf(drawn[1].args))
        composer.recompose()
        // With the composer recomposing, changed = 2 makes the lambda skip, so nothing is emitted.
        assertEquals(0, draw(lambda, 2, composer).size)
    }

    @Test
    fun crossfadeItemFadesByWhetherTheTransitionShowsItsKey() {
        val transition = A.A0_2("a")
        val text = h0.s_2(2, { key: Any?, c: Any?, _: Any? -> (c as Composer).emit("Text", key) })
        // Builds a kind 7 item for a given key against the same transition, whose shown key is
        // "a".
        val item = { key: String -> SwitchComposeLambda(7, transition, A.F0_2(), key, text) }
        // Digs from the Layout node's UiNode through its Element modifier to the o0.f_2 layer
        // block; alpha reads that block's first captured state.
        fun layer(node: Composer.Node) = ((node.args[0] as K0.UiNode).modifier as Element).args[0] as o0.f_2
        fun alpha(node: Composer.Node) = (layer(node).captured[0] as MutableValueState<*>).value
        val composer = Composer()
        val drawn = draw(item("a"), 0, composer)
        assertEquals(listOf("Layout", "Text", "a"), listOf(drawn[0].name) + drawn[1].name + drawn[1].args)
        assertEquals(l0.c_2.a, ((drawn[0].args[0] as K0.UiNode).measurePolicy as G.w_2).alignment)
        // Key "a" matches the transition and gets alpha 1f; key "b" does not match and gets 0f.
        assertEquals(listOf(1f, 0f), listOf(alpha(drawn[0]), alpha(draw(item("b"))[0])))
        val block = layer(drawn[0])
        composer.recompose()
        // The layer block must be the same instance after recomposition, so it is remembered
        // rather than rebuilt.
        assertSame(block, layer(draw(item("a"), 0, composer)[0]))
        composer.recompose()
        // changed = 6 on a recomposing composer skips the item entirely.
        assertEquals(0, draw(item("a"), 6, composer).size)
    }
}
