/*
 * JVM tests for the consent screen lambdas, driven through a recording Composer and fake pane and
 * text objects. The body lambda lays out a header, clickable text, items and a footer, spaced
 * differently depending on the state, and keeps the same click lambda across recompositions.
 * ComposableArgsLambda routes its captured arguments to one composable per mode, and
 * SheetStateActionLambda moves a sheet only when the sheet accepts the target state.
 */
package app.consent

import A.A0_2
import S.a1_2
import S.b1_2
import app.consent.ui.ClickableTextLambda
import app.consent.ui.ComposableArgsLambda
import app.consent.ui.ConsentBodyLambda
import app.consent.ui.ConsentState
import app.consent.ui.SheetStateActionLambda
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.AdaptedFunctionReference
import modifier.Element
import modifier.UiModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConsentUiTest {
    private val pane = object : l4.b_2 {}
    private val text = object : Va.t_2 {}
    private val events = ArrayList<Any?>()
    private val onEvent: (Any?) -> Unit = { events.add(it) }
    private val onDone: () -> Unit = {}

    /**
     * Builds the body with two items and zero padding, so every call draws the same layout from
     * the given state.
     */
    private fun body(state: ConsentState, composer: Composer) =
        ConsentBodyLambda(B.K0_2(), state, pane, onEvent, onDone, 0, text, listOf(Xa.a_2(), Xa.a_2())).invoke(G.N_2(0f, 0f, 0f, 0f), composer, 0)

    @Test
    fun bodyShowsHeaderTextItemsAndFooter() {
        val composer = Composer()
        body(ConsentState(true, "header", "footer"), composer)
        val drawn = composer.nodes.filter { it.name != "Layout" }
        // Header, text, two items and footer each follow a spacer, giving nine drawn nodes in
        // total.
        assertEquals(
            listOf("ConsentHeader", "Spacer", "ClickableText", "Spacer", "H9.g_2.I", "Spacer", "H9.g_2.I", "Spacer", "ConsentFooter"),
            drawn.map { it.name }
        )
        assertEquals(Element("height", listOf(20f)), drawn[1].args[0])
        assertEquals(g1.k_2(3), (drawn[2].args[2] as V0.O_2).align)
        assertEquals(listOf(pane, "footer", onEvent, onDone), drawn.last().args.take(4))
        // Clicking the text forwards the annotation to onEvent.
        val click = drawn[2].args[1] as ClickableTextLambda
        click("terms")
        assertEquals(listOf("terms"), events)
        composer.recompose()
        body(ConsentState(true, "header", "footer"), composer)
        // After recompose(), the same ClickableTextLambda instance is reused rather than rebuilt.
        assertSame(click, composer.nodes.first { it.name == "ClickableText" }.args[1])

        val plain = Composer().also { body(ConsentState(false, null, "footer"), it) }.nodes.filter { it.name != "Layout" }
        assertEquals(listOf("Spacer", "ClickableText", "Spacer", "Spacer"), plain.take(4).map { it.name })
        // Without a header the body starts with a 16-unit spacer and puts 24 units after the text,
        // which is styled with the theme's plain style.
        assertEquals(listOf(16f, 24f), listOf(plain[0], plain[2]).map { ((it.args[0] as Element).args[0]) })
        assertEquals(Ya.d_2().a, plain[1].args[2])
    }

    @Test
    fun eachModeDrawsItsComposable() {
        val content = h0.s_2(1, { c: Any?, _: Any? -> (c as Composer).emit("content") })
        val reference = object : AdaptedFunctionReference(0, Any::class.java, "back", "back()V", 0), Function0<Any?> {
            override fun invoke() = Unit
        }
        val state = ConsentState(false, null, null)
        val scroll = B.K0_2()
        val kind = Da.j_2()
        // Each mode number selects one composable and hands its five captured values on in order.
        val cases = listOf(
            ComposableArgsLambda(pane, state, onEvent, onDone, onEvent, 0, 0) to listOf("ConsentScreen", state, pane, onEvent, onDone, onEvent),
            ComposableArgsLambda(pane, "first", scroll, kind, onEvent, 0, 1) to listOf("Da.i_2.d", pane, "first", scroll, kind, onEvent),
            ComposableArgsLambda(null, "a", "b", null, reference, 0) to listOf("Q9.j_2.a", null, "a", "b", null, reference),
            ComposableArgsLambda("key", UiModifier, null, "label", content, 0, 4) to listOf("X4.i_2.c", "key", UiModifier, null, "label", content),
            ComposableArgsLambda(pane, "first", onDone, onDone, onEvent, 0, 7) to listOf("za.t_2.f", pane, "first", onDone, onDone, onEvent),
        )
        for ((lambda, expected) in cases) {
            val composer = Composer()
            lambda.invoke(composer, 0)
            assertEquals(expected, listOf(composer.nodes[0].name) + composer.nodes[0].args.take(5))
        }
    }

    @Test
    fun animatedModeShowsContentWhileTheTransitionIsVisible() {
        val content = h0.s_2(1, { c: Any?, _: Any? -> (c as Composer).emit("content") })
        val visible = @JvmSerializableLambda { s: Any? -> s == true }
        val transition = A0_2(false)
        // A new composer per call shows that the content appears only once the transition's target
        // becomes true.
        fun drawn() = Composer().also { ComposableArgsLambda(transition, visible, null, null, content, 0).invoke(it, 0) }.nodes.map { it.name }
        assertEquals(listOf("AnimatedVisibility"), drawn())
        transition.d.value = true
        assertEquals(listOf("AnimatedVisibility", "content"), drawn())
    }

    @Test
    fun sheetActionsMoveTheSheetWhenItAcceptsTheTarget() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val accepted = HashSet<Any?>(b1_2.values().toList())
        val sheet = a1_2 { it in accepted }
        // Sets the starting state, runs the action and returns its result together with the
        // resulting sheet state.
        fun run(mode: Int, from: b1_2): Pair<Any, b1_2> {
            sheet.value = from
            return SheetStateActionLambda(scope, sheet, mode).invoke() to sheet.value
        }
        // With every state accepted, modes 0, 2 and 6 hide the sheet, mode 1 expands it, and mode
        // 3 hides, 4 expands and 5 half-expands it while returning true.
        assertEquals(Unit to b1_2.Hidden, run(0, b1_2.Expanded))
        assertEquals(Unit to b1_2.Expanded, run(1, b1_2.Hidden))
        assertEquals(Unit to b1_2.Hidden, run(2, b1_2.Expanded))
        assertEquals(true to b1_2.Hidden, run(3, b1_2.Expanded))
        assertEquals(true to b1_2.Expanded, run(4, b1_2.HalfExpanded))
        assertEquals(true to b1_2.HalfExpanded, run(5, b1_2.Expanded))
        assertEquals(Unit to b1_2.Hidden, run(6, b1_2.Expanded))
        // Once nothing is accepted, the same modes return the same results but the sheet state
        // never changes.
        accepted.clear()
        assertEquals(Unit to b1_2.Expanded, run(2, b1_2.Expanded))
        assertEquals(true to b1_2.Expanded, run(3, b1_2.Expanded))
        assertEquals(true to b1_2.HalfExpanded, run(4, b1_2.HalfExpanded))
        assertEquals(true to b1_2.Expanded, run(5, b1_2.Expanded))
    }
}
