/*
 * Tests the restartable composable lambdas by invoking each one against a recording Composer. Each
 * lambda's emitted nodes are flattened into a single list and compared with the expected name, the
 * captured arguments and the flags. The constructors are overloaded: ComposableDispatchLambda and
 * ComposableStateLambda select their target from the argument types and an optional trailing kind.
 * Further tests cover flag remapping and skipping when a recomposing composer receives unchanged
 * flags. The last test runs the sheet suspend lambdas, a value collector and the
 * SheetStateCallbacks helpers.
 */
package jallelor.compose

import S.a1_2
import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class JalleLorComposeTest {
    private val viewModel = FinancialConnectionsSheetNativeViewModel()
    private val state = SharedPartnerAuthState(true, null, Pane.INSTITUTION_PICKER)
    private val pane = JalleLorPaneLambda(viewModel, state)
    private val a: () -> Unit = {}
    private val b: () -> Unit = {}
    private val f: (Any?) -> Unit = {}
    private val d: (Any?) -> Any? = { it }

    /**
     * Flattens every node into its name followed by its args, so one list equality checks the
     * whole emitted sequence in order.
     */
    private fun draw(lambda: (Composer, Int) -> Unit, changed: Int = 0, composer: Composer = Composer()): List<Any?> {
        lambda(composer, changed)
        return composer.nodes.flatMap { listOf(it.name) + it.args }
    }

    @Test
    fun restartLambdasRecomposeTheirComposableWithTheCapturedFlags() {
        val text = object : Va.t_2 {}
        val sheet = a1_2 { true }
        val error = IllegalStateException()
        // Fakes passed by position; some are cast at use so the matching constructor overload is
        // chosen.
        val t = listOf<Any>(va.g_2(), Xa.a_2(), Oa.L1_2(), Oa.P_2(), Oa.V1(), Oa.m1_2(), Aa.q_2(null, 0), Aa.o_2())
        val spec = h0.s_2(1, { c: Any?, _: Any? -> (c as Composer).emit("content") })
        // Every case below passes 4 as the captured flags and expects this same forwarded value,
        // whatever trailing kind it uses.
        val y = Z.B_2.y(5)
        val cases = listOf(
            ComposableArgsLambda(text, text, f, listOf(1), text, "label", text, a, 4) to listOf("H9.g_2.O", text, text, f, listOf(1), text, "label", text, a, y),
            ComposableArgsLambda(sheet, state, f, a, b, a, pane, d, 4) to listOf("t_2.d", sheet, state, f, a, b, a, pane, d, y),
            ComposableDispatchLambda(t[0], a, b, 4, 0) to listOf("z6.g_2.i", t[0], a, b, y),
            ComposableDispatchLambda(t[3] as Oa.P_2, f, a, 4) to listOf("H9.g_2.K", t[3], f, a, y),
            ComposableDispatchLambda(t[5], t[6] as Aa.q_2, t[7] as Aa.o_2, 4, 2) to listOf("H9.g_2.M", t[5], t[6], t[7], y),
            ComposableDispatchLambda(l0.m.a, t[4] as Oa.V1, f, 4) to listOf("Q9.j_2.k", l0.m.a, t[4], f, y),
            ComposableDispatchLambda(a, t[2] as Oa.L1_2, f, 4) to listOf("t_2.b", a, t[2], f, y),
            ComposableStateLambda(error, f, 4, 0) to listOf("z6.g_2.t", error, f, y),
            ComposableStateLambda(t[1], f, 4, 1) to listOf("H9.g_2.I", t[1], f, y),
            JalleLorComposableLambda(state, pane, a, b, d, a, f, 4, 0) to listOf("t_2.g", state, pane, a, b, d, a, f, y),
            ModifierLambda(0.5f, spec, 4) to listOf("I8.D_2.L", 0.5f, spec, Z.B_2.y(49), "content"),
        )
        for ((lambda, expected) in cases) assertEquals(expected, draw(lambda))
    }

    @Test
    fun contentLambdasRemapTheirFlagsAndSkipWhenUnchanged() {
        // With flags 0x70 and kind 2, the state lambda emits fixed values false, 0f and true, a
        // click callback, remapped flags 0x1c00 and 3.
        val bar = draw(ComposableStateLambda(state, pane, 0x70, 2))
        assertEquals(listOf("e5.s_2.d", false, 0f, true, pane, 0x1c00, 3), bar)
        (bar[4] as () -> Unit)()
        assertEquals(Pane.INSTITUTION_PICKER, viewModel.pane.value)
        // Captured flags 0x80 come out as 0x80008, unlike the fixed value seen when 4 is passed.
        assertEquals(listOf("t_2.g", state, pane, a, b, d, a, f, 0x80008), draw(JalleLorComposableLambda(state, pane, a, b, d, a, f, 0x80, 1)))
        for (lambda in listOf(ComposableStateLambda(state, pane, 0, 2), JalleLorComposableLambda(state, pane, a, b, d, a, f, 0, 1))) {
            val composer = Composer().apply { recompose() }
            // On a recomposing composer, changed = 2 makes both lambdas skip.
            assertEquals(0, draw(lambda, 2, composer).size)
            // changed = 3 makes them draw; exactly one String in the flattened list means exactly
            // one node was emitted.
            assertEquals(1, draw(lambda, 3, composer).count { it is String })
        }
    }

    @Test
    fun sheetEffectsCallbacksAndCollector() = runBlocking {
        // Calls e() on the sheet before the interactor runs; the interactor must leave it Hidden.
        val sheet = a1_2 { true }.apply { e() }
        SuspendInteractorLambda(sheet, null).invoke(this)
        assertEquals(S.b1_2.Hidden, sheet.value)
        val values = ArrayList<Any?>()
        val source = composestate.MutableValueState<Any?>(1)
        // Each invoke reads the source's current value and hands it to the callback, so the two
        // runs deliver 1 and then 2.
        val collector = ValueCollectorSuspendLambda(source, null) { v: Any? -> values.add(v) }
        collector.invoke(this)
        source.value = 2
        collector.invoke(this)
        assertEquals(listOf<Any?>(1, 2), values)
        val receiver = semantics.SemanticsConfig()
        SheetStateCallbacks.applySemantics(receiver)
        // applySemantics must add exactly one property, keyed S0.y_2.
        assertEquals(setOf(S0.y_2), receiver.properties.keys)
        // ignoreText returns Unit; selectState pulls the string out of the native state.
        assertEquals(listOf(Unit, "flow"), listOf(SheetStateCallbacks.ignoreText("text"), SheetStateCallbacks.selectState(FinancialConnectionsSheetNativeState("flow"))))
    }
}
