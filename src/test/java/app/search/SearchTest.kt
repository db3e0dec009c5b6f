/*
 * Runs the search screen's composable lambdas on a Composer that records emitted nodes, then
 * inspects those nodes by name. Covers the search bar button, the indicator colours, the back and
 * close icons, the code-entry boxes, and how several restart lambdas pass their flags on. Also
 * covers ClickDebouncer's half-second window and a pointer coroutine that turns a tap on laid-out
 * text into a character offset. The args helper returns the argument lists of all nodes with one
 * name. elements flattens a modifier Chain into its Element leaves, outer before inner, so
 * modifier order can be asserted.
 */
package app.search

import androidx.compose.runtime.Composer
import app.theme.Probe
import composestate.MutableValueState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import modifier.Chain
import modifier.Element
import modifier.UiModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Recurses into both sides of a Chain. Any value that is neither a Chain nor an Element, such as
 * UiModifier itself, contributes nothing.
 */
fun elements(m: Any?): List<Element> = when (m) {
    is Chain -> elements(m.outer) + elements(m.inner)
    is Element -> listOf(m)
    else -> emptyList()
}

class SearchTest {
    private fun args(c: Composer, name: String) = c.nodes.filter { it.name == name }.map { it.args }

    @Test
    fun searchBarIsARoundedButtonUnderItsStylesRippleWhoseClickIsDebounced() {
        val clicks = ArrayList<Int>()
        val probe = Probe(2, R.V.a)
        val c = Composer()
        // Probe keeps the arguments it is called with in seen; they are read below to find the
        // indicator colours the bar passed on.
        SearchFieldLambda({ clicks.add(1); Unit }, UiModifier, Kind.Themed, SearchBarDefaults, true, true, h0.s_2(1, probe), 0, 0)(c, 0)
        val button = args(c, "S.e0_2.c").single()
        // Args 2 to 5 of the button must be true, null, a ButtonElevation of five zeros and
        // M.RoundedShape(50).
        assertEquals(listOf(true, null, S.ButtonElevation(List(5) { 0f }), M.RoundedShape(50)), button.subList(2, 6))
        assertEquals(listOf(Ya.b_2().b, Ya.b_2().h), (button[7] as Kind.Colors).let { listOf(it.a, it.b) })
        assertEquals(G.N_2(16f, 16f, 16f, 16f), button[8])
        assertEquals(Kind.Themed, (probe.seen.single()[2] as SearchIndicatorColors).type)
        (button[0] as () -> Unit)()
        // Invoking the button's first arg ran the caller's action once. A first tap is never held
        // back by the debouncer.
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun indicatorColoursFollowTheStyleAndTheContentLuminance() {
        val c = Composer()
        // The local set here is what both colour lookups below read from c.
        c.locals[Ya.f_2.e] = Ya.b_2(j = 0xFFEEEEEEL shl 32)
        assertSame(W.w_2.b, SearchIndicatorColors(Kind.Neutral).a(c))
        assertSame(W.w_2.c, SearchIndicatorColors(Kind.Themed).a(c))
        // Gives one b result per Kind, in declaration order. The second Kind takes the scheme's h
        // colour, and the other two share s0.p_2.d.
        assertEquals(listOf(s0.p_2.d, Ya.b_2().h, s0.p_2.d), Kind.values().map { SearchIndicatorColors(it).b(c) })
    }

    @Test
    fun iconsDrawNothingTheBackArrowOrTheCloseIconBuiltOnceAndSkipWhenUnchanged() {
        val c = Composer()
        // CloseIcon is drawn twice to show its vector is built once and reused.
        for (icon in listOf(IconLambda.Empty, IconLambda.BackIcon, IconLambda.CloseIcon, IconLambda.CloseIcon)) icon(c, 0)
        val icons = args(c, "Icon")
        // Empty emits no Icon node, so only three Icons remain.
        assertEquals(listOf("Back icon", "Close icon", "Close icon"), icons.map { it[1] })
        assertTrue(icons.all { it[3] == Ya.b_2().h })
        assertSame(Kind.O(), icons[0][0])
        assertSame(bf.b_2.a, icons[2][0])
        assertSame(icons[1][0], icons[2][0])
        // The back arrow vector has a single path whose first component holds 13 entries.
        assertEquals(13, (icons[1][0] as y0.ImageVector).paths.single().first.size)
        c.recompose()
        IconLambda.BackIcon(c, 2)
        // recompose clears the recorded nodes. BackIcon called with changed 2 then skips and emits
        // nothing.
        assertEquals(emptyList<Any>(), c.nodes)
    }

    @Test
    fun codeBoxesShowTheirOwnValueAndOnlyTheFirstAsksForFocus() {
        val values = listOf(MutableStateFlow("4"), MutableStateFlow("2"))
        val field = yc.b0_2(values)
        val requester = q0.t_2()
        val source = MutableValueState<Any?>(null)
        val c = Composer()
        // Both boxes share the field, the focus source and the requester; only the index i
        // differs.
        val compose = { for (i in 0..1) SearchFieldLambda(field, i, source, false, requester, q0.k_2(), true, yc.c0_2(), 0)(c, 0) }
        compose()
        val first = args(c, "h5.f_2.D")
        assertEquals(listOf("4", "2"), first.map { it[0] })
        val modifiers = first.map { box -> elements(box[5]).map { it.name } }
        // Box 0's modifier chain ends with focusRequester. Box 1 has the same chain minus that
        // last element, so only the first box asks for focus.
        assertEquals(listOf("height", "onFocusChanged", "onKeyEvent", "semantics", "focusRequester"), modifiers[0])
        assertEquals(modifiers[0].dropLast(1), modifiers[1])
        values[1].value = "7"
        c.recompose()
        // After recompose, the same lambdas run again and read the flows afresh, so box 1 now
        // shows 7 while box 0 keeps 4.
        compose()
        val second = args(c, "h5.f_2.D")
        assertEquals(listOf("4", "7"), second.map { it[0] })
        // Box 1's onFocusChanged callback is the very instance from the first pass, so it survives
        // recomposition.
        assertSame(elements(first[1][5])[1].args[0], elements(second[1][5])[1].args[0])
    }

    @Test
    fun restartLambdasComposeAgainWithBitZeroSetAndDefaultsAsTheyAre() {
        val c = Composer()
        val field = yc.b0_2(emptyList())
        val focus = q0.k_2()
        val onClick = {}
        val source = object : Va.u_2 {}
        val style = V0.O_2(V0.G_2(1L), null)
        SearchFieldLambda("7", true, field, 3, focus, UiModifier, false, yc.c0_2(), 4)(c, 0)
        ProgressIndicatorLambda(true, 0.5f, false, onClick, 4, 8)(c, 0)
        SearchResultsLambda(source, {}, style, UiModifier, emptyMap(), 2, 1, 4, 8)(c, 0)
        assertEquals(listOf("7", true, field, 3, focus, UiModifier, false), args(c, "h5.f_2.D").single().take(7))
        // The trailing 4 given to the lambda reaches the composable as 3.
        assertEquals(3, args(c, "h5.f_2.D").single()[8])
        // Here too 4 becomes 3, while the 8 that follows is passed through as is.
        assertEquals(listOf(true, 0.5f, false, onClick, 3, 8), args(c, "e5.s_2.d").single())
        // it - it[1] drops the click lambda, which is not compared. The remaining values show 2
        // and 1 passed through, 4 turned into 3 and 8 kept.
        assertEquals(listOf(source, style, UiModifier, emptyMap<Any, Any>(), 2, 1, 3, 8), args(c, "ClickableText").single().let { it - it[1] })
    }

    @Test
    fun clickIsDebouncedForHalfASecondAfterEveryTap() {
        val runs = ArrayList<Int>()
        val debouncer = ClickDebouncer()
        // The first tap on a new debouncer runs at once.
        DebouncedClickLambda(debouncer, { runs.add(0) }, 0)()
        val before = System.currentTimeMillis()
        // With the last tap set to Long.MAX_VALUE, the time since it is negative, so call 1 is
        // dropped. It still stamps the current time: every tap restarts the window.
        debouncer.lastEventTime = Long.MAX_VALUE
        DebouncedClickLambda(debouncer, { runs.add(1) }, 1)()
        assertTrue(debouncer.lastEventTime in before..System.currentTimeMillis())
        // Moving the stamp back 500 ms leaves at least 500 ms since the last tap, so call 2 runs.
        debouncer.lastEventTime -= 500
        DebouncedClickLambda(debouncer, { runs.add(2) }, 1)()
        assertEquals(listOf(0, 2), runs)
    }

    @Test
    fun aTapOnLaidOutTextHandsTheTappedCharacterToOnClick() {
        val taps = ArrayList<Any?>()
        val layout = MutableValueState<Any?>(null)
        val scope = E0.M_2()
        // The Unconfined dispatcher starts the collector on the calling thread, where it waits for
        // pointer events sent through scope.
        CoroutineScope(Dispatchers.Unconfined).launch {
            CollectSuggestionsCoroutine(V0.g_2("hello"), layout, MutableValueState(null)) { taps.add(it) }(scope)
        }
        // Each tap is a press followed by a release at the same point, x 31 and y 5.
        val tap = {
            val at = g5.d_2.d(31f, 5f)
            scope.send(E0.m(1, listOf(E0.v_2(at, true, false))))
            scope.send(E0.m(0, listOf(E0.v_2(at, false, true))))
        }
        // The first tap comes while layout is still null, so no offset is reported.
        tap()
        layout.value = V0.L_2(V0.p_2("hello", 10f, 20f))
        tap()
        // Only the tap made after layout was set reports an offset, and that offset is 3.
        assertEquals(listOf<Any?>(3), taps)
    }
}
