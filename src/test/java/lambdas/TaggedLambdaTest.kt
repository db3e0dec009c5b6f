/*
 * JVM tests for the TaggedLambda kinds that need no Android runtime. Each test builds lambdas
 * through run and checks side effects on fakes. The behaviours are scroll cancellation, back stack
 * sync, RTL placement and badge placement, link and text callbacks, text drawing, graphics layer
 * setup and reset, actor failure handling, annotation taps, payment method and card brand choice,
 * and a focus filter.
 */
package lambdas

import app.accountpicker.functions.FocusOwner
import app.accountpicker.functions.FocusTargetNode
import composestate.MutableValueState
import geometry.Direction.Ltr
import geometry.Direction.Rtl
import kotlinx.coroutines.Job
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TaggedLambdaTest {
    fun run(a: Any?, b: Any?, c: Any?, kind: Int, p: Any?) = TaggedLambda(a, b, c, kind).invoke(p)
    fun <T> st(v: T) = MutableValueState<Any?>(v)
    /**
     * Packs x into the high 32 bits and y into the low 32; the mask keeps a negative y from
     * overwriting x, e.g. xy(36, -8) = (36 shl 32) or 0xFFFFFFF8.
     */
    fun xy(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    val log = ArrayList<Any?>()
    val add = { v: Any? -> log.add(v) }

    @Test fun scroll() {
        val half = D.E0_2(false) { it / 2 }
        val job = Job()
        // With the first flag false, the job survives a scroll of 8f.
        run(D.n_2(false, half), job, D.B0_2(D.E0_2(false) { it }), 0, 8f)
        assertEquals(false, job.isCancelled)
        // With the flag true, the same scroll cancels the job.
        run(D.n_2(true, half), job, D.B0_2(half), 0, 8f)
        assertEquals(true, job.isCancelled)
    }

    @Test fun backStack() {
        val flag = st(true)
        val nav = E3.f_2()
        val entries = st(listOf(D3.l_2("a")))
        // Each run returns an effect of kind 6; afterwards the navigator's back stack holds the
        // entries and the flag is false.
        repeat(2) { assertEquals(6, (run(flag, entries, nav, 1, Z.O_2()) as app.compose.lambda.DisposableEffectResult).kind) }
        assertEquals(listOf(entries.value, false), listOf(nav.b().e.value, flag.value))
    }

    @Test fun placement() {
        val scope = I0.Y_2(100, Rtl)
        val ms = I0.Q_2(2f, Rtl)
        val p = List(4) { I0.Z_2(30, 10) }
        // The expected positions fit density 2 and mirroring in RTL: 100 − 30 − 10·2 = 50 and 5·2
        // = 10. The unmirrored kind 5 gets 10·2 = 20.
        run(G.K_2(10f, 5f, true), p[0], ms, 3, scope)
        // Kind 4 places at the offset returned by the lambda, (7, 3), without mirroring.
        run(G.L_2({ h1.j_2(xy(7, 3)) }, false), ms, p[1], 4, scope)
        run(G.M_2(10f, 5f, false), p[2], ms, 5, scope)
        // Kind 6 in RTL gives (16, 12), which matches 8·2 and 6·2.
        run(p[3], ms, G.O_2(G.N_2(4f, 6f, 8f, 0f)), 6, scope)
        assertEquals(listOf(xy(50, 10), xy(7, 3), xy(20, 10), xy(16, 12)), p.map { scope.placed[it] })
    }

    @Test fun badge() {
        val scope = I0.Y_2(100, Ltr)
        val b = listOf(I0.Z_2(40, 40), I0.Z_2(20, 16), I0.Z_2(10, 16))
        run(b[1], I0.Q_2(1f, Ltr), b[0], 11, scope)
        run(b[2], I0.Q_2(1f, Ltr), b[0], 11, scope)
        // The anchor b[0] is never placed and reads 0L; the badges sit at y −8 with x 36 and 34.
        assertEquals(listOf(0L, xy(36, -8), xy(34, -8)), b.map { scope.placed[it] })
    }

    @Test fun link() {
        // Kind 7 calls the first lambda, then hands "u7" to the handler.
        run({ add(1) }, L0.Z0_2 { add(it) }, "u7", 7, "")
        // Kind 24 hands the url "u" to the handler, then calls the third lambda.
        run(L0.Z0_2 { add(it) }, za.c_2("u"), { add(2) }, 24, "")
        assertEquals(listOf(1, "u7", "u", 2), log)
    }

    @Test fun textValue() {
        val text = st("ab")
        // Changing the text from "ab" to "abc" reports it once and updates the state.
        run(add, st(null), text, 8, a1.y_2("abc", 0L, 0))
        // The same text with another selection reports nothing more, so log holds a single "abc".
        run(add, st(null), text, 8, a1.y_2("abc", 1L, 0))
        assertEquals(listOf("abc", "abc"), log + text.value)
    }

    @Test fun textDraw() {
        // Lays out "hello", runs kind 9 on a draw scope and returns each recorded draw call's
        // color and clip.
        fun draw(sel: Long, del: Long, comp: Long, width: Int): List<List<Any?>> {
            val state = N.f0_2()
            state.layout = N.f0_2.Layout(V0.L_2(V0.p_2("hello", 10f, 20f), V0.L_2.Input(V0.O_2(V0.G_2(s0.p_2.b), null), 1), xy(width, 20)))
            state.x.value = V0.N_2(sel)
            state.y.value = V0.N_2(del)
            state.w = 7L
            val scope = u0.d_2(render.DrawState(0L))
            run(state, a1.y_2(V0.g_2("hello"), comp), a1.s_2(), 9, scope)
            return scope.c0().B().drawn.map { listOf(it[1], it[2]) }
        }
        val black = s0.p_2.b
        // With a non-empty selection the highlight uses state.w (7L) and the text is drawn black
        // without a clip.
        assertEquals(listOf(listOf(7L, null), listOf(black, null)), draw(xy(1, 3), xy(0, 2), 0L, 50))
        // With a collapsed selection and a composition range, the first draw is black at 0.2 alpha
        // and the text is clipped to the 40-wide layout.
        assertEquals(listOf(listOf(s0.p_2.b(0.2f, black), null), listOf(black, r0.c_2(0f, 0f, 40f, 20f))), draw(0L, xy(0, 2), xy(1, 2), 40))
        // A composition range with an empty selection at width 50 draws the same as the first
        // case.
        assertEquals(listOf(listOf(7L, null), listOf(black, null)), draw(0L, 0L, xy(1, 2), 50))
    }

    @Test fun graphicsLayer() {
        val layer = s0.G_2()
        // Kind 12 copies one scale state to both axes and sets alpha and transform origin.
        run(st(s0.M_2(5L)), A.u0_2(st(0.5f)), A.u0_2(st(0.25f)), 12, layer)
        val values = { listOf(layer.scaleX, layer.scaleY, layer.alpha, layer.transformOrigin) }
        assertEquals(listOf(0.5f, 0.5f, 0.25f, 5L), values())
        // Kind 23 restores scale and alpha to 1f and the origin to s0.M_2.b.
        run(null, null, null, 23, layer)
        assertEquals(listOf(1f, 1f, 1f, s0.M_2.b), values())
    }

    @Test fun actorFailure() {
        val actor = U1.g0_2()
        actor.c.a("m")
        val cause = RuntimeException()
        // Kind 13 passes the cause to the failure handler, then passes the pending message "m"
        // together with that cause to the second handler.
        run({ t: Throwable -> add(t) }, actor, { m: Any?, t: Throwable? -> add(m to t) }, 13, cause)
        assertEquals(listOf(cause, "m" to cause), log)
    }

    @Test fun tapAnnotation() {
        val layout = st(null)
        val tap = r0.b_2(g5.d_2.d(45f, 5f))
        val text = V0.g_2("ab link", listOf(V0.e_2("item", 3, 7, "clickable")))
        // While the layout is still null, a tap does nothing.
        run(text, layout, add, 15, tap)
        layout.value = V0.L_2(V0.p_2("ab link", 10f, 10f))
        // Once a layout exists, a tap inside characters 3–7 reports the "clickable" annotation's
        // item.
        run(text, layout, add, 15, tap)
        run(layout, V0.g_2("ab link", listOf(V0.e_2("url", 3, 7, "URL"))), L0.Z0_2 { add(it) }, 22, tap)
        // Kind 22 reacts only to a "URL"-tagged annotation, so this text adds nothing.
        run(layout, text, L0.Z0_2 { add(it) }, 22, tap)
        assertEquals(listOf("item", "url"), log)
    }

    @Test fun paymentMethod() {
        val vm = PaymentOptionsViewModel()
        vm.u.value = pb.A0_2(null, null, null, null, "card")
        val code = st(null)
        val blik = uc.c_2("blik", 0, 0, null, null)
        // The second run supplies blik as the current value; only one event is recorded, and the
        // code state becomes "blik".
        run(null, vm, code, 16, blik)
        run(blik, vm, code, 16, blik)
        assertEquals(listOf("blik", listOf(listOf("blik", "card", false))), listOf(code.value, vm.d.events))
    }

    @Test fun brandChoice() {
        val choices = arrayListOf(com.stripe.android.view.G_2(pb.h_2.Visa))
        run(choices, listOf(pb.h_2.CartesBancaires), add, 18, choices[0])
        // A separately built G_2 for the same brand logs nothing, so log holds a single entry.
        run(choices, listOf(pb.h_2.CartesBancaires), add, 18, com.stripe.android.view.G_2(pb.h_2.Visa))
        assertEquals(listOf(pb.h_2.CartesBancaires), log)
    }

    @Test fun focusFilter() {
        val start = FocusTargetNode()
        val owner = FocusOwner(FocusTargetNode())
        // The three-argument constructor with no kind is used as a Function1 filter over focus
        // nodes.
        val filter = TaggedLambda(start, owner, { n: Any? -> n !== start } as kotlin.jvm.functions.Function1<*, *>)
        assertEquals(listOf(false, true), listOf(filter(start), filter(FocusTargetNode())))
        // The owner's root node makes the filter throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { filter(owner.rootNode) }
    }
}
