/*
 * Plain JVM tests for the generated content, slot and effect lambdas, using a recording Composer
 * whose emitted nodes are compared with the expected renderer name followed by the arguments
 * passed. Many lambdas take a trailing variant number that selects which renderer they forward to,
 * so most tests loop over variants and check that every captured value is handed on unchanged.
 * Suspend lambdas are driven inside runBlocking with shared state objects that carry across calls.
 * Restart behaviour is checked by calling lambdas after recompose() and expecting no nodes.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.accountpicker.functions.ViewModelActionFunction
import app.accountpicker.functions.ViewModelEventHandler
import app.consent.model.ConsentDetails
import app.consent.model.ConsentSection
import async.Loading
import async.Success
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import components.ClickableModifierLambda
import composestate.MutableValueState
import fields.InputFieldState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.runBlocking
import model.Institution
import model.InstitutionImage
import modifier.Chain
import modifier.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentLambdasTest {
    private val done: () -> Unit = {}
    private val handler: (Any?) -> Unit = {}
    private val content = h0.s_2(1, { c: Any?, _: Any? -> (c as Composer).emit("content") })
    private var doneCalls = 0
    private fun onDone() { doneCalls++ }

    /**
     * Layout nodes are structural and dropped, so only drawn renderers are compared.
     */
    private fun drawn(c: Composer) = c.nodes.filter { it.name != "Layout" }
    /**
     * Flattens the one drawn node into its name followed by its arguments; single() fails the test
     * if a lambda drew more than one renderer.
     */
    private fun Composer.only() = drawn(this).single().let { listOf(it.name) + it.args }
    private fun draw(f: (Composer) -> Unit) = Composer().also(f).only()

    @Test
    fun effectsDismissTheSheetOnceDetailsHaveEntries() = runBlocking<Unit> {
        val visible = MutableValueState(true)
        val host = H.z_2()
        // Each check builds a new lambda but reuses the same host and visible state, so the steps
        // below form one sequence.
        suspend fun check(value: async.Async<*>) = CollectionCheckSuspendLambda(value, host, visible) { doneCalls++ }.invoke(this)
        // Loading and an empty details list never dismiss; while host.i.inProgress is true even a
        // non-empty list is ignored, leaving doneCalls at 0 and visible true.
        check(Loading<Any?>())
        check(Success(ConsentDetails(emptyList<Any>())))
        host.i.inProgress = true
        check(Success(ConsentDetails(listOf("account"))))
        assertEquals(0 to true, doneCalls to visible.value)
        host.i.inProgress = false
        // Two non-empty results after progress ends give doneCalls 1, not 2, so the dismissal runs
        // once and then visible stays false.
        check(Success(ConsentDetails(listOf("account"))))
        check(Success(ConsentDetails(listOf("account"))))
        assertEquals(1 to false, doneCalls to visible.value)

        SetTrueSuspendLambda(visible).invoke(this)
        assertTrue(visible.value)
        val field = MutableValueState(a1.y_2("abc", 3L, 0))
        // With true the field keeps "abc"; with false its text becomes empty and its Long becomes
        // 0.
        ResetStateSuspendLambda(true, field).invoke(this)
        assertEquals("abc", field.value.a.b)
        ResetStateSuspendLambda(false, field).invoke(this)
        assertEquals("" to 0L, field.value.a.b to field.value.b)
    }

    @Test
    fun binderHandsItsSlotsToTheRendererOfItsKind() {
        val a = Loading<Any?>()
        val b = Success(1)
        val ref = ViewModelRef(InstitutionPickerViewModel(), 0)
        val opener = InstitutionPickerOpener(FinancialConnectionsSheetNativeViewModel())
        assertEquals(
            listOf("renderPickerLayout", a, b, true, "Title", handler, ref, done, opener, done, done, done, Z.B_2.y(73)),
            draw { ComposableBinder(a, b, true, "Title", handler, ref, done, opener, done, done, done, 0).invoke(it, 0) },
        )
        // Three distinct pairs let the equality check catch any reordering of the first three
        // slots.
        val pairs = List(3) { it to it }
        val args = args.Args()
        assertEquals(
            listOf("renderProgress", pairs[0], pairs[1], pairs[2], false, a, b, handler, handler, handler, done, args, Z.B_2.y(294913)),
            draw { ComposableBinder(pairs[0], pairs[1], pairs[2], false, a, b, handler, handler, handler, done, args, 0).invoke(it, 0) },
        )
        // The input is both a function reference and a NetworkingInput, so it can fill that slot
        // and be recognised by equality afterwards.
        val input = object : AdaptedFunctionReference(0, Any::class.java, "submit", "submit()V", 0), networking.NetworkingInput {}
        val field = InputFieldState()
        for ((kind, state) in listOf(2 to states.ListState(), 3 to states.FormState(), 4 to states.GridState())) {
            val drawnArgs = draw {
                ComposableBinder(config.ViewConfig(), true, state, field, field, object : fields.TrailingIcon {}, fields.ActionState(),
                    fields.FieldKeys(), fields.ValidationState(), screen.Content(), input, 0, kind).invoke(it, 0)
            }
            // Kinds 2, 3 and 4 select the list, form and grid renderers; the slice compares the
            // renderer name, the flag, the state, the first field and the input at their fixed
            // argument positions.
            assertEquals(listOf(listOf("renderList", "renderForm", "renderGrid")[kind - 2], true, state, field, input), drawnArgs.slice(listOf(0, 2, 3, 4, 11)))
        }
    }

    @Test
    fun contentShowsTheOpenerButtonActionButtonWrapperOrText() {
        val vm = FinancialConnectionsSheetNativeViewModel()
        val opener = InstitutionPickerOpener(vm)
        val button = draw { ComposableContent(false, opener, 0, 0).invoke(it, 0) }
        assertEquals(listOf("renderButton", false, 0f, false, opener, 0, 7), button)
        (button[4] as () -> Unit)()
        assertEquals(FinancialConnectionsSessionManifest.Pane.INSTITUTION_PICKER, vm.pane.value)
        assertEquals(emptyList<Any>(), Composer().also { ComposableContent(true, opener, 0, 0).invoke(it, 0) }.nodes)

        assertEquals(listOf("ActionButton", true, done, Z.B_2.y(7)), draw { ComposableContent(0, done, true).invoke(it, 0) })
        // Variant 2 wraps the child, so ContentWrapper is emitted first and the child's node
        // follows it.
        val wrapped = Composer().also { ComposableContent(true, content, 0, 2).invoke(it, 0) }
        assertEquals(listOf("ContentWrapper", "content"), wrapped.nodes.map { it.name })
        assertEquals(listOf("renderText", "Bank", null, false, 0, 6), draw { ComposableContent(false, "Bank").invoke(it, 0) })
    }

    @Test
    fun slotHandsItsValuesToTheRendererOfItsKind() {
        val value = a1.y_2("x", 0L, 0)
        val change: (Any?) -> Any? = { it }
        // One reference object fills two slots so that both positions can be checked by
        // identity-based equality.
        val ref = this::onDone as FunctionReferenceImpl
        val (loading, vmRef, method) = Triple(Loading<Any?>(), ViewModelRef(InstitutionPickerViewModel(), 0), MicrodepositVerificationMethod.AMOUNTS)
        val (source, keys, submit) = Triple(media.ImageSource(), fields.FieldKeys(), forms.SubmitHandler())
        val events = ViewModelEventHandler()
        val action = ViewModelActionFunction(0, null, Any::class.java, "a", "a()V", 0, 0)
        val cases = listOf(
            ComposableSlot(value, change, ref, ref, true, 0, 0) to listOf("renderWeightedRow", value, change, ref, ref, true),
            ComposableSlot(loading, vmRef, ref, ref, false, 0, 1) to listOf("renderAnimatedContent", loading, vmRef, ref, ref, false),
            ComposableSlot(method, "a@b.c", true, done, done, 0) to listOf("renderContent", method, "a@b.c", true, done, done),
            ComposableSlot(false, source, listOf(1), change, done, 0) to listOf("ImageList", false, source, listOf(1), change, done),
            ComposableSlot(setOf(1), true, listOf(2), keys, submit, 0) to listOf("renderFormElements", setOf(1), true, listOf(2), keys, submit),
            ComposableSlot(listOf(1), setOf(2), events, action, true, 0, 5) to listOf("renderSelection", listOf(1), setOf(2), events, action, true),
        )
        // Every case gets the same trailing Z.B_2.y(1) entry, so each slot passes its five values
        // unchanged and in order.
        for ((slot, expected) in cases) assertEquals(expected + Z.B_2.y(1), draw { slot.invoke(it, 0) })
    }

    @Test
    fun institutionTileIsClickableAndShowsItsLogoAndRowsHandOnTheirPick() {
        val picks = ArrayList<Any?>()
        val callbacks: InstitutionCallbacks = { institution, featured -> picks.add(institution to featured) }
        val bank = Institution("Bank", InstitutionImage("logo.png"))
        // A logo whose URL is a single space draws placeholderLogo instead of RemoteImage, as the
        // first composer's node list shows.
        val plain = Institution("Plain", InstitutionImage(" "))
        val c = Composer()
        InstitutionListLambda(listOf(bank, plain), callbacks, 0, 0).invoke(lazyitems.ListItemScope(), 0, c, 0)
        assertEquals(listOf("RemoteImage", "placeholderLogo"), drawn(c).map { it.name })
        assertEquals(listOf("logo.png", "Institution logo"), drawn(c)[0].args.take(2))
        // Modifiers nest as Chain(outer, inner); flattening recursively gives the elements in
        // order, so the clickable and the fourth element, a border, can be found by position.
        fun elements(m: Any?): List<Any?> = if (m is Chain) elements(m.outer) + elements(m.inner) else listOf(m)
        val node = c.nodes.first().args[0] as K0.UiNode
        val click = elements(node.modifier).filterIsInstance<Element>().first { it.name == "composed" }.args[0] as ClickableModifierLambda
        (click.onClick as () -> Any?)()
        assertEquals(Element("border", listOf(1f, graphics.SolidBrush(Ya.b_2().borderColor), M.i_2.a(6f))), elements(node.modifier)[3])
        assertEquals("placeholderLogo", draw { InstitutionListLambda(listOf(bank, plain), callbacks, 0, 0).invoke(lazyitems.ListItemScope(), 1, it, 0) }[0])

        // Variant 1 in grid scope draws a resultRow with the item at the given index and the index
        // itself; its fourth argument is the pick callback.
        val row = Composer().also { InstitutionListLambda(listOf(bank, plain), callbacks, 0, 1).invoke(griditems.GridItemScope(), 1, it, 0) }.only()
        assertEquals(listOf("resultRow", plain, 1), row.take(3))
        (row[3] as (Any?) -> Any?)(plain)
        assertEquals(listOf(bank to true, plain to false), picks)
    }

    @Test
    fun itemAndSlotLambdasShowDoneOrEmptyItemsCalloutsLabelsAndIcons() {
        val ref: () -> Unit = this::onDone
        // A Success whose enabled is true draws the done item with the reference, and a null
        // enabled draws the empty item.
        assertEquals(listOf("renderDoneItem", ref, 0xe), draw { ItemContentLambda(Success(ConsentDetails(enabled = true)), ref, 0x380).invoke(null, it, 0) })
        assertEquals(listOf("renderEmptyItem"), draw { ItemContentLambda(Success(ConsentDetails(enabled = null)), ref, 0x380).invoke(null, it, 0) })
        val callout = model.AccessibleDataCallout("Your data", null)
        assertEquals(listOf("AccessibleDataCallout", "Your data", ref), draw { ItemContentLambda(callout, ref, 0x35).invoke(null, it, 0) })

        assertEquals(listOf("renderDoneItem", done, 0xe), draw { ScaffoldSlotLambda(true, done, 0x380, 0).invoke(null, it, 0) })
        assertEquals(listOf("renderEmptyItem"), draw { ScaffoldSlotLambda(false, done, 0x380, 0).invoke(null, it, 0) })
        // Variant 1 emits a label node with the theme's button label, then composes the child
        // inside it.
        val label = Composer().also { ScaffoldSlotLambda(true, content, 0, 1).invoke(null, it, 0) }
        assertEquals(listOf("S.j2_2.a", "content"), label.nodes.map { it.name })
        assertEquals(Ya.d_2().buttonLabel, label.nodes[0].args[0])
        val back = @JvmSerializableLambda { }
        val icon = Composer().also { ScaffoldSlotLambda(0x70, back, true).invoke(null, it, 0) }
        // Compares the icon's first four and last two arguments together with the following
        // ToolbarIcon node and its flag in a single list.
        assertEquals(listOf(back, null, false, null, 0x600e, 14, "ToolbarIcon", true), icon.nodes[0].args.take(4) + icon.nodes[0].args.takeLast(2) + icon.nodes[1].let { listOf(it.name, it.args[0]) })
    }

    @Test
    fun restartLambdasComposeAgainWithTheirCapturedValues() {
        val a = Loading<Any?>()
        val state = object : ComposeState {}
        assertEquals(listOf("renderFormElements", true, "Label", handler, done, done, a, state, a, done, done, Z.B_2.y(5)),
            draw { FormContentLambda(true, "Label", handler, done, done, a, state, a, done, done, 4).invoke(it, 0) })
        val section = ConsentSection("Data")
        assertEquals(listOf("renderSection", section, 3, handler, Z.B_2.y(5)), draw { PaddedContentLambda(section, 3, handler, 4, 0).invoke(it, 0) })
        val image = Element("image", emptyList())
        val laidOut = Composer().also { PaddedContentLambda(image, content, 6, 0).invoke(it, 0) }.nodes
        assertEquals(listOf("Layout", "content", image), laidOut.map { it.name } + (laidOut[0].args[0] as K0.UiNode).modifier)
        val insets = ArrayList<Any?>()
        // The padded child records the inset it receives and its changed value, so the assert sees
        // exactly what the lambda computed.
        val padded = h0.s_2(2, { inset: Any?, _: Any?, changed: Any? -> insets.add(inset); insets.add(changed) })
        PaddedContentLambda(h1.e_2(2f, 1f, h1.n_2(1f)), 40, padded, 0x1C00, 2).invoke(Composer(), 0)
        assertEquals(listOf(G.N_2(0f, 0f, 0f, 20f), 0x70), insets)

        val accounts = Success(listOf("a"))
        val ref = ViewModelRef(InstitutionPickerViewModel(), 0)
        assertEquals(listOf("renderSearchBar", true, "Search", handler, done, done, accounts, ref, a, done, done, android.R.string.cancel),
            draw { ScreenContent(true, "Search", handler, done, done, accounts, ref, a, done, done, 0).invoke(layout.ScreenScope(), it, 0) })
        assertEquals(listOf("ImageFallback", image), draw { StripeImageContent(image, 0).invoke(null, it, 3) })

        val restarts = Composer()
        // Item 2 is run with every listed variant against one composer, so the emitted names must
        // follow the order of the variants.
        for (variant in listOf(0, 1, 2, 3, 6, 7, 8, 9, 10)) TextActionLambda(2, variant, false).invoke(restarts, 0)
        assertEquals(listOf("renderEmptyItem", "LoadingContent", "renderCommonHeader", "renderErrorContent", "S.e0_2.g", "renderLightPreview",
            "renderDarkPreview", "renderCompactPreview", "renderCommonFooter"), restarts.nodes.map { it.name })
        // The node at index 4 comes from variant 6 and is the only one with an argument.
        assertEquals(listOf(Z.B_2.y(3)), restarts.nodes[4].args)
        assertEquals(listOf("S.U.a"), draw { TextActionLambda(0x80, 5).invoke(it, 3) })
        // After recompose(), these changed values make every restart lambda skip, so the composer
        // stays empty.
        val skipped = Composer().apply { recompose() }
        TextActionLambda(0x80, 5).invoke(skipped, 2)
        ComposableContent(false, "Bank").invoke(skipped, 2)
        ScaffoldSlotLambda(true, done, 0, 0).invoke(null, skipped, 16)
        StripeImageContent(image, 1).invoke(null, skipped, 16)
        ScreenContent(true, "Search", handler, done, done, accounts, ref, a, done, done, 0).invoke(layout.ScreenScope(), skipped, 16)
        assertEquals(emptyList<Any>(), skipped.nodes)
    }

    @Test
    fun valueMapperAndListIndexLambdasMapTheirInput() {
        val seen = ArrayList<Any?>()
        val value = a1.y_2("x", 0L, 0)
        // Variant 0 forwards its input to the block and returns Unit.
        assertEquals(Unit, ValueMapper(0) { seen.add(it) }(value))
        assertEquals(listOf<Any?>(value), seen)
        // Variant 1 always throws IllegalStateException, whatever its input.
        assertThrows(IllegalStateException::class.java) { ValueMapper(1) { it }("late") }
        val source = MutableValueState<Any?>(2)
        // Variant 2 returns a derived state that reads the source lazily, so setting the source to
        // 3 yields 30 without mapping again.
        val mapped = ValueMapper(2) { (it as Int) * 10 }(source) as composestate.ValueState
        source.value = 3
        assertEquals(30, mapped.value)
        // The packed value 3 in the high half and 5 in the low half becomes high 3, low 7: only
        // the low 32 bits pass through the block, which adds 2.
        assertEquals(geometry.Packed((3L shl 32) or 7L), ValueMapper(3) { (it as Int) + 2 }(geometry.Packed((3L shl 32) or 5L)))
        // Index 0 of a one-item list gives null, and index 1 throws IndexOutOfBoundsException.
        assertNull(ListIndexLambda(0, listOf("a")).invoke(0))
        assertThrows(IndexOutOfBoundsException::class.java) { ListIndexLambda(0, listOf("a")).invoke(1) }
    }
}
