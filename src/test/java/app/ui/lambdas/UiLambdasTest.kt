/*
 * Covers DispatchLambda kinds and the related lambdas that run on the plain JVM. These include
 * value builders, flow mappers, file and popup checks, selection controller actions, text field
 * semantics and selection updates. Most checks invoke a lambda built for a target and kind number
 * and compare the result or the target's changed fields. The shared TextFieldState records IME
 * actions and published values into two lists. Later assertions read those lists within the same
 * test.
 */
package app.ui.lambdas

import app.compose.MutableState
import app.consent.ui.SheetStateActionLambda
import app.ime.*
import app.semantics.SemanticsAction
import app.semantics.SemanticsActions as A
import app.semantics.SemanticsConfiguration
import app.semantics.SemanticsKeys as K
import app.ui.common.ItemHolder
import app.ui.lambdas2.*
import app.ui.popup.PopupState
import java.io.File
import java.math.BigInteger
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test

class UiLambdasTest {
    /**
     * Builds the lambda for the kind and invokes it at once.
     */
    private fun run(target: Any, kind: Int) = DispatchLambda(target, kind)()

    @Test
    fun valueKindsBuildTheirResults() {
        assertEquals(ScrollKey(lambdas.Orientation.Vertical, 0f), run(lambdas.Orientation.Vertical, 0))
        assertEquals(geometry.OffsetValue(42L), run(app.time.ClockSource { 42L }, 1))
        assertEquals(app.geometry.Offset(7L), run(MutableState(app.geometry.Offset(7L)), 6))
        // A JSON object without "timestamp" gives -1 rather than throwing.
        assertEquals(5L to -1L, run(JSONObject("{\"timestamp\":5}"), 13) to run(JSONObject("{}"), 13))
        // mid and low are unsigned 32-bit parts: 2^64 + (2^32-1)*2^32 + 2
        assertEquals(BigInteger("36893488143124135938"), run(app.math.BigIntTriple(1, -1, 2), 22))
        val holder = app.ui.holders.StateHolder()
        // Kind 27 returns the holder itself, not a copy.
        assertTrue(run(holder, 27) === holder)
        // Kind 99 with this target returns the string "Wrapper".
        assertEquals("Wrapper", run(app.ui.misc.Wrapper(), 99))
        val node = app.textfield.TextFieldNode("layout")
        val layoutNode = app.textfield.TextFieldLayoutNode("pending")
        assertEquals(true to true, run(node, 4) to run(layoutNode, 5))
        // Besides returning true, kinds 4 and 5 clear the stored layout and set the measure,
        // layout and draw flags.
        assertTrue(node.layout == null && layoutNode.pendingLayout == null && node.needsLayout && node.needsMeasure && layoutNode.needsDraw)
    }

    @Test
    fun flowsSheetActionAndCollector() = runBlocking {
        // Kind 7 passes values through unchanged, including null. Kind 9 maps a non-null value to
        // true and null to false.
        assertEquals(listOf(1, null), (run(StateFlow(Upstream(flowOf(1, null))), 7) as Flow<*>).toList())
        assertEquals(listOf(true, false), (run(SheetState(Upstream(flowOf("a", null))), 9) as Flow<*>).toList())
        val sheet = S.a1_2 { true }
        sheet.visible.value = true
        // The scope runs on Dispatchers.Unconfined, so the sheet's hidden state can be checked
        // right after the call returns.
        assertEquals(true, run(SheetStateActionLambda(CoroutineScope(Dispatchers.Unconfined), sheet, 0), 8))
        assertFalse(sheet.visible.value)

        val dispatcher = CollectorState.Dispatcher()
        val subscription = CollectorState.Subscription(dispatcher).also { dispatcher.subscriptions.add(it) }
        val items = CollectorState.Items(listOf(0, 3))
        run(CollectorState(null, items, subscription), 10)
        // A null key leaves the items untouched.
        assertEquals(listOf(0, 3), items.values)
        run(CollectorState("x", items, subscription), 10)
        // A non-null key trims the items to the first one and detaches the subscription on both
        // sides.
        assertTrue(items.values == listOf(0) && dispatcher.subscriptions.isEmpty() && subscription.dispatcher == null)
    }

    @Test
    fun filesStatesCallbacksAndPopup() {
        val file = File("a.preferences_pb")
        assertEquals(file.absoluteFile, run(FileSupplier { file }, 18))
        // Only files ending in ".preferences_pb" are accepted. Others throw IllegalStateException.
        assertTrue(runCatching { run(FileSupplier { File("a.pb") }, 18) }.exceptionOrNull() is IllegalStateException)
        // FileCache.activePaths is static, so the path is added by hand and must be gone after
        // kind 12 runs.
        app.files.FileCache.activePaths.add(file.absolutePath)
        run(file, 12)
        assertFalse(file.absolutePath in app.files.FileCache.activePaths)

        val toggle = app.toggle.ToggleState(MutableState(false))
        run(toggle, 14)
        // Kind 14 flips the toggle's state, and kind 19 then reads the new true value.
        assertEquals(true, run(app.state.BooleanHolder(toggle.state), 19))
        var disposed = 0
        run(app.core.Disposable(DisposableHandle { disposed++ }), 16)
        run({ disposed += 10 }, 17)
        // Kind 16 disposes the handle (+1) and kind 17 invokes the function (+10). A total of 11
        // shows each ran exactly once.
        assertEquals(11, disposed)
        val popup = PopupState(PopupState.Anchor(true))
        assertEquals(false, run(popup, 28))
        popup.popupContentSize = 0L
        // The result is false before the content size is set, and true once it is set while the
        // anchor is attached.
        assertEquals(true, run(popup, 28))
        popup.anchor!!.attached = false
        // Detaching the anchor makes it false again.
        assertEquals(false, run(popup, 28))
    }

    @Test
    fun controllerActionsAndZeroTime() {
        val c = ItemHolder(value(0L))
        val results = listOf(1, 2, 5).map { ControllerActionLambda(c, it)() }
        // Kinds 1 and 2 return true and kind 5 returns Unit. Together they leave selection and the
        // toolbar on and the handles hidden.
        assertEquals(listOf(true, true, Unit), results)
        assertTrue(c.selecting && c.toolbarShown && !c.handlesShown)
        for (kind in listOf(0, 4, 6)) ControllerActionLambda(c, kind)()
        assertTrue(c.startShown && c.handlesShown)
        ControllerActionLambda(c, 3)()
        ControllerActionLambda(c, 9)()
        // Kinds 3 and 9 turn off every flag that the earlier kinds set.
        assertFalse(c.selecting || c.toolbarShown || c.startShown || c.handlesShown)
        assertEquals(geometry.OffsetValue(0L), ZeroTimeLambda.instance())
    }

    private val values = ArrayList<TextFieldValue>()
    private val ime = ArrayList<Any?>()
    /**
     * IME actions go into ime and value changes into values. Both lists are fields, so assertions
     * read what earlier calls in the same test recorded.
     */
    private val state = TextFieldState { ime.add(it) }.apply { onValueChange = { values.add(it) } }
    private fun value(selection: Long) = TextFieldValue(V0.g_2("hello"), selection, null)
    private fun semantics(enabled: Boolean, selection: Long) = SemanticsConfiguration().also {
        // Fills a configuration for a "hello" field with IME action 6. enabled decides whether the
        // editing actions are added.
        SemanticsConfigLambda(Params(V0.g_2("hello")), value(selection), enabled, ImeOptions(6), state, OffsetMapping(), ItemHolder(value(0L)), q0.t_2())(it)
    }
    @Suppress("UNCHECKED_CAST")
    private fun action(config: SemanticsConfiguration, key: Any) = (config.values[key] as SemanticsAction).action as (Any?) -> Boolean

    @Test
    fun semanticsOfEditableAndDisabledFields() {
        // This selection spans offsets 1 to 3 of "hello", which is "el".
        val config = semantics(true, (1L shl 32) or 3L)
        assertEquals(listOf("EditableText", "TextSelectionRange", "IsEditable", "OnFocus", "SetText", "InsertTextAtCursor", "SetSelection",
            "ImeAction", "PerformImeAction", "OnClick", "OnLongClick", "CopyText", "CutText", "PasteText"), config.values.keys.map { it.toString() })
        assertEquals(ImeAction(6), config.values[K.imeAction])
        assertEquals(true, ((config.values[A.onImeAction] as SemanticsAction).action as () -> Any?)())
        // Performing the IME action returns true and sends ImeAction(6) to the state's callback.
        assertEquals(listOf(ImeAction(6)), ime)
        assertTrue(action(config, A.onFocus)(true) && state.hasFocus())
        action(config, A.setText)(V0.g_2("abc"))
        action(config, A.insertText)(V0.g_2("XY"))
        // setText replaces the whole text, leaving the cursor at 3 in both halves. insertText
        // works on the original "hello": "XY" replaces "el", and the cursor ends at 1 + 2 = 3.
        assertEquals(listOf("abc" to 0x300000003L, "hXYlo" to 0x300000003L), values.map { it.currentOffsets.text to it.selection })

        val disabled = semantics(false, 0L)
        assertEquals(Unit to false, disabled.values[K.disabled] to disabled.values[K.isEditable])
        // A disabled field marks itself as disabled and not editable, and adds none of the editing
        // actions.
        assertTrue(listOf(A.setText, A.insertText, A.copyText, A.cutText, A.pasteText).none { it in disabled.values })
        // Setting the selection on a disabled field returns false.
        assertEquals(false, ((disabled.values[A.setSelection] as SemanticsAction).action as (Int, Int, Boolean) -> Boolean)(1, 2, false))
    }

    @Test
    fun selectionIsMappedCheckedAndPublished() {
        val c = ItemHolder(value(0L))
        // The mapping subtracts 1 from each offset. The current selection is a cursor at 1.
        val update = SelectionUpdateLambda(object : OffsetMapping() { override fun originalOffset(offset: Int) = offset - 1 }, true, value(0x100000001L), c, state)
        // (2, 2) maps to (1, 1), which is already the selection, so nothing changes and false is
        // returned.
        assertFalse(update(2, 2, false))
        // 7 maps to 6, which is past the end of "hello" (length 5). The update is rejected and the
        // handle mode stays None.
        assertFalse(update(2, 7, false))
        assertEquals(HandleMode.None, c.handleMode)
        // (2, 4) maps to (1, 3) and is published. Selection handles are now shown.
        assertTrue(update(2, 4, false))
        assertEquals(HandleMode.Selection, c.handleMode)
        assertTrue(update(2, 4, true))
        assertEquals(HandleMode.None, c.handleMode)
        // The first value holds the mapped 1 and 3. With the flag true, the second holds 2 and 4
        // unmapped.
        assertEquals(listOf(0x100000003L, 0x200000004L), values.map { it.selection })
        // A published value carries no composition.
        assertNull(values[0].composition)
    }
}
