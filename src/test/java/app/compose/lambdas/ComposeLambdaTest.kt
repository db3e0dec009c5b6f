/*
 * Shares helpers with the other lambda tests and checks the cases of ComposeLambda. Content stands
 * in for composable content by emitting a named node. draw runs a lambda once with flags 0 and
 * returns its nodes, and captured lists what a recorded callback closed over. The tests read node
 * names and arguments, invoke measure and pointer cases with their scopes, and check that the
 * listed kinds skip on a recomposing composer.
 */
package app.compose.lambdas

import Z.RecordedLambda
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Node
import com.stripe.android.financialconnections.features.networkinglinksignup.b_2
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.ui.PrimaryButton
import dragging.DragDelta
import geometry.OffsetValue
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import layout.*
import lazyitems.*
import lazylayout.*
import org.junit.Assert.*
import org.junit.Test
import pointer.PointerChange
import units.*

/** Draws [name], with the scope it is given if [arity] is 3. */
class Content(private val name: String, arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?) = (c as Composer).emit(name)
    // In the three-argument form the first argument is the scope and becomes the node's only
    // argument. The trailing flags are ignored in both forms.
    override fun invoke(a: Any?, c: Any?, f: Any?) = (c as Composer).emit(name, a)
}

/**
 * Passed wherever a case takes composable content; the emitted name shows whether and where the
 * content ran.
 */
fun content(name: String, arity: Int = 2) = h0.s_2(1, Content(name, arity))

fun draw(lambda: ComposeLambda, composer: Composer = Composer()) = composer.also { lambda(it, 0) }.nodes

fun draw(kind: Int, a: Any?, b: Any?) = draw(ComposeLambda(kind, a, b))

/**
 * Works only on a RecordedLambda, and lists the captured values in order.
 */
fun captured(lambda: Any?) = (lambda as RecordedLambda).captured.toList()

class ComposeLambdaTest {
    private val vm = PaymentOptionsViewModel()
    // Puts 400 in the high 32 bits and 800 in the low ones; the box test reads these back as width
    // 400 and height 800.
    private val bounds = 400L shl 32 or 800L

    @Test
    fun backIconHasThemeColourAndFocusAction() {
        val back = screens.ViewModelLambda(vm, 1)
        val focus = focus.FocusController()
        val icon = draw(ComposeLambda(0, back, focus), Composer().apply { locals[Ya.f_2.e] = Ya.b_2(g = 7L) }).single().args
        // The label is the icon's second argument and the colour from the local is its fourth. The
        // third is an element whose callback captured 2, back and focus.
        assertEquals(listOf("Back button", 7L, 2, back, focus), listOf(icon[1], icon[3]) + captured((icon[2] as modifier.Element).args[0]))
    }

    @Test
    fun transitionsShowContentInScope() {
        val scope = transitions.TransitionScope()
        val layout = LayoutContent()
        assertEquals(scope, draw(1, transitions.TransitionContent(), scope).single().args[0])
        assertEquals("inner", draw(2, scope, content("inner"))[1].name)
        val (host, inner) = draw(ComposeLambda(scope, layout))
        // The two-value form emits a host that carries scope, followed by an inner node with 1,
        // layout and scope.
        assertEquals(listOf(scope, 1, layout, scope), host.args.take(1) + inner.args)
    }

    @Test
    fun topBarsRiseWhenScrolledAndCloseByCallback() {
        for ((kind, close) in listOf(4 to barcallbacks.BarCloseCallback(), 11 to dialogcallbacks.DialogCloseCallback(), 16 to b_2())) {
            // All three kinds give the same three flags for this value and pass the close callback
            // through as the fourth argument.
            assertEquals(listOf(false, true, false, close), draw(kind, B.K0_2(3), close).single().args.take(4))
        }
    }

    @Test
    fun sectionsAndFormsGetBothValues() {
        for ((kind, case) in mapOf(
            5 to listOf(actions.ActionLambda(0, null, null), model.ScreenModel(), "actionSection"),
            6 to listOf("title", "text", "textSection"),
            12 to listOf(status.ComponentState(), "text", "withText"),
            23 to listOf(optionsstate.OptionsState(), vm, "optionsSection"),
            24 to listOf(formstate.FormArguments(), formstate.FormCallbacks(), "Form"),
            26 to listOf(formmodel.FormModel(), screens.ScreenCallbacks(), "FormScreen"),
        )) {
            val node = draw(kind, case[0], case[1]).single()
            // Each kind emits one node whose first two arguments are the values passed and whose
            // name is the case's third entry.
            assertEquals(case, node.args.take(2) + node.name)
        }
    }

    @Test
    fun backHandlerActsOnFocusAndState() {
        val focus = focus.FocusController()
        val state = actions.ActionState()
        val handler = draw(ComposeLambda(focus, state)).single().args
        // The first argument is true. The second is a callback that captured 12, focus and state.
        assertEquals(listOf(true, 12, focus, state), handler.take(1) + captured(handler[1]))
    }

    @Test
    fun dragTracksChangeAndQueuesDeltaIfListened() {
        val recorder = velocity.PlanarVelocityTracker()
        val node = dragging.DragNode()
        val step = ComposeLambda(7, recorder, node)
        step(PointerChange(5L, true, false), OffsetValue(9L))
        val channel = Channel<Any>(1)
        node.events = channel
        step(PointerChange(6L, true, false), OffsetValue(9L))
        // The first step ran before events was set, so only the second queued a delta.
        assertEquals(DragDelta(9L), channel.tryReceive().getOrNull())
        // Both changes were still recorded.
        assertEquals(2, recorder.vertical.sampleIndex)
    }

    @Test
    fun listsAndSaveableStateComposeContent() {
        val list = statelists.ObservableList()
        assertEquals(listOf(list, listOf("a")), draw(9, list, listOf("a")).single().args.take(2))
        assertEquals("saved", draw(10, i0.d_2(), content("saved"))[1].name)
        val wrapper = SaveableWrapper()
        assertEquals(Node("item", listOf(wrapper)), draw(20, wrapper, content("item", 3)).single())
        // Kind 20 hands the wrapper to its arity-3 content as the scope.
        assertTrue(wrapper.holderState.value is i0.d_2)
    }

    @Test
    fun boxSubcomposesContentOnceWithConstraints() {
        val scope = SubcomposeScope()
        val measure = ComposeLambda(15, SlotMeasurePolicy(), content("box", 3))
        repeat(2) {
            val outcome = measure(scope, LayoutConstraints(bounds)) as MeasureOutcome
            val box = (outcome.children.single() as Node).args.single() as c_2
            // Each of the two measures yields exactly one child, sized to the constraints.
            assertEquals(listOf(400, 800, bounds), listOf(outcome.width.toLong(), outcome.height.toLong(), box.b))
        }
    }

    @Test
    fun gridGivesSparePixelsToFirstColumnAndNeedsBoundedWidth() {
        val grid = ComposeLambda(G.N_2(16f, 0f, 16f, 0f), GridCellsSpec(), G.d_2(-1f, 4))
        val density = h1.e_2(2f, 1f, h1.n_2(1f))
        val slots = grid(density, LayoutConstraints(803L shl 32)) as GridSlots
        // The width is 803. The sizes sum to 731, an odd total, so the first column takes the
        // spare pixel. The second column starts at 374, which is 366 plus an 8-pixel gap.
        assertEquals(listOf(366, 365, 0, 374), (slots.sizes + slots.positions).toList())
        // -1L ushr 1 sets every bit but the sign, so the width half reads as the largest value and
        // is rejected.
        val error = assertThrows(IllegalArgumentException::class.java) { grid(density, LayoutConstraints(-1L ushr 1)) }
        assertEquals("LazyVerticalGrid's width should be bound by parent.", error.message)
    }

    @Test
    fun reusableHostComposesOnlyWhileActive() {
        val state = HostState()
        val composer = Composer()
        val host = ComposeLambda(18, state, content("item"))
        assertEquals(1, draw(host, composer).size)
        state.activeState.value = false
        composer.recompose()
        // With activeState false, the same lambda emits nothing on recomposition.
        assertEquals(0, draw(host, composer).size)
    }

    @Test
    fun lazyMeasureRunsInItemScope() {
        val factory = ItemContentFactory()
        val sub = SubcomposeScope()
        val measure = { s: Any?, c: Any? -> MeasureOutcome(0, 0, listOf(s, (c as LayoutConstraints).value)) }
        val (scope, bounds) = (ComposeLambda(19, factory, measure)(sub, LayoutConstraints(9L)) as MeasureOutcome).children
        // The measure function receives an ItemMeasureScope over factory and sub, plus the raw
        // constraints value 9.
        assertEquals(listOf(factory, sub, 9L), listOf((scope as ItemMeasureScope).factory, scope.scope, bounds))
    }

    @Test
    fun nodeDrawsOnlyWhileAttachedAndObservesReads() {
        val node = K0.UiNode()
        val on = nodes.LayoutCoordinator(node)
        var drawn = 0
        val draw = ComposeLambda(21, on, { drawn++ })
        draw(render.DrawCanvas(), layers.DrawLayer())
        assertEquals(listOf(0, true), listOf(drawn, on.drawSkipped))
        val host = platform.ComposeHostView().also { node.C = it }
        draw(render.DrawCanvas(), layers.DrawLayer())
        // Once node.C holds a host view, the body runs, the skip flag clears and the coordinator
        // is registered with the host's snapshot observer.
        assertEquals(listOf(1, false, true), listOf(drawn, on.drawSkipped, on in host.snapshotObserver.observed))
    }

    @Test
    fun androidLocalsWrapContent() {
        val host = platform.ComposeHostView()
        val (locals, inner) = draw(22, host, content("inner"))
        assertEquals(listOf(host, "inner"), listOf(locals.args[0], inner.name))
    }

    @Test
    fun optionsSheetShowsStateWithViewModelActions() {
        val sheet = sheets.SheetState()
        val args = draw(28, vm, composestate.MutableValueState<Any?>(sheet)).single().args
        // The last two arguments are callbacks that captured vm with 23 and vm with 24.
        assertEquals(listOf(0f, 0, sheet, listOf(vm, 23), listOf(vm, 24)), args.take(3) + args.drop(3).map(::captured))
    }

    @Test
    fun primaryButtonLabelShowsButtonsLabel() {
        assertEquals(Node("PrimaryButtonLabel", listOf("Pay", "label", 0)), draw(29, "Pay", PrimaryButton("label")).single())
    }

    @Test
    fun unchangedBodiesSkipOnLaterPass() {
        for (kind in listOf(0, 3, 4, 8, 10, 11, 13, 14, 16, 18, 20, 28, 29)) {
            val composer = Composer().apply { recompose() }
            ComposeLambda(kind, null, null)(composer, 2)
            // Null for both values shows that the skip path reads neither.
            assertEquals(emptyList<Node>(), composer.nodes)
        }
    }
}
