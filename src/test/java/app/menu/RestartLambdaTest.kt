/*
 * Checks that the restart lambdas ComposeLambdaSwitch and ComposeLambdaWrapper draw the node for
 * the right composable when invoked with a Composer. The composable is picked by constructor
 * overload or by a trailing number, and the captured arguments are passed through in constructor
 * order. The drawn helper runs a lambda once on a fresh Composer and returns every recorded node,
 * so each assertion compares the full emission list. Menu item clicks are checked by drawing two
 * items into one Composer and clicking each by its label.
 */
package app.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Node
import cards.CardModel
import composable.ComposableContent
import composestate.MutableValueState
import controls.SelectionColors
import entries.Entry
import forms.FormField
import icons.IconSet
import inputs.InputController
import interaction.InteractionTracker
import model.DialogModel
import modifier.UiModifier
import options.OptionGroup
import options.OptionList
import org.junit.Assert.assertEquals
import org.junit.Test
import sectionstyle.SectionStyle
import settings.SettingGroup
import settings.SettingItem
import settings.SettingsHandler
import settings.SettingsLayout
import settings.SettingsSection
import spacing.Spacing
import styling.StyleSpec
import toggle.ToggleValue
import transition.EnterAnimation
import transition.ExitAnimation
import transition.TransitionValues

class RestartLambdaTest {
    /**
     * A new Composer per call keeps nodes from earlier cases out of the result, and 0 is always
     * passed as the second argument.
     */
    private fun drawn(lambda: (Composer, Int) -> Unit): List<Node> = Composer().also { lambda(it, 0) }.nodes

    @Test
    fun switchKindsRecallTheirComposablesWithCapturedArguments() {
        // Lambdas compare by identity, so the same onClick instance must appear in both the
        // expected node and the constructor call for assertEquals to pass.
        val onClick = {}
        val model = DialogModel()
        val state = MutableValueState(true)
        // The trailing 0 is not part of the node; only the six captured values appear, in the
        // order they were given.
        assertEquals(
            listOf(Node("MessageDialog", listOf(true, model, state, onClick, "Title", "Message"))),
            drawn(ComposeLambdaSwitch(true, model, state, onClick, "Title", "Message", 0)),
        )
        val field = FormField()
        val controller = InputController()
        val block: ComposableContent = { _, _ -> }
        // A second trailing number, 2, follows the 0 here. The node still lists just the six
        // captured values.
        assertEquals(
            listOf(Node("SignupField", listOf("Email", "Hint", field, controller, true, block))),
            drawn(ComposeLambdaSwitch("Email", "Hint", field, controller, true, block, 0, 2)),
        )
        val interaction = InteractionTracker()
        val colors = SelectionColors()
        assertEquals(
            listOf(Node("SelectionControl", listOf(ToggleValue.Indeterminate, onClick, UiModifier, false, interaction, colors))),
            drawn(ComposeLambdaSwitch(ToggleValue.Indeterminate, onClick, UiModifier, false, interaction, colors, 0)),
        )
        val entry = Entry()
        val onChange = { _: Any? -> }
        val style = StyleSpec()
        val icons = IconSet()
        assertEquals(
            listOf(Node("EntryRow", listOf(entry, true, onChange, style, icons, UiModifier))),
            drawn(ComposeLambdaSwitch(entry, true, onChange, style, icons, UiModifier, 0)),
        )
        val enter = EnterAnimation(TransitionValues(null))
        val exit = ExitAnimation(TransitionValues(null))
        // This content emits its own Text node, so two nodes are expected: AnimatedVisibility
        // first, then the content's output. The order shows the content is invoked after the outer
        // node is recorded.
        val content: ComposableContent = { composer, _ -> composer.emit("Text", "shown") }
        assertEquals(
            listOf(Node("AnimatedVisibility", listOf(true, UiModifier, enter, exit, "fade", content)), Node("Text", listOf("shown"))),
            drawn(ComposeLambdaSwitch(true, UiModifier, enter, exit, "fade", content, 0)),
        )
    }

    @Test
    fun menuItemClickRunsActionOnlyWhileEnabled() {
        val clicks = ArrayList<String>()
        val colors = ContextMenuColors()
        val composer = Composer()
        // Cut is built disabled and Copy enabled. Both are drawn into the same Composer so that
        // both labels can be clicked afterwards.
        ComposeLambdaWrapper("Cut", false, colors, { clicks.add("cut") }, 0)(composer, 0)
        ComposeLambdaWrapper("Copy", true, colors, { clicks.add("copy") }, 0)(composer, 0)
        // Checks the first node's name and its first three args (label, enabled flag, colours).
        // The remaining args are left unchecked.
        assertEquals(listOf("MenuItem", "Cut", false, colors), listOf(composer.nodes[0].name) + composer.nodes[0].args.take(3))
        composer.click("Cut")
        composer.click("Copy")
        // Only copy is recorded, because clicking Cut, built with enabled false, does not run its
        // action.
        assertEquals(listOf("copy"), clicks)
    }

    @Test
    fun wrapperKindsRecallTheirComposablesWithCapturedArguments() {
        val item = SettingItem()
        val handler = SettingsHandler()
        val layout = SettingsLayout()
        val colors = SelectionColors()
        val section = SettingsSection()
        val style = SectionStyle()
        val spacing = Spacing()
        val card = CardModel()
        val content: (Composer, Int) -> Unit = { _, _ -> }
        val group = OptionGroup()
        val list = OptionList()
        val settings = SettingGroup()
        val chosen = setOf("a")
        // Each pair maps a wrapper to the single node it must emit. The trailing number decides
        // the composable even when argument types match. For example, (true, item, chosen,
        // handler, 0, 7) gives CheckableSettingRow, while the same types with 8 give
        // SelectableSettingRow. ExpandableSection takes no second number.
        val cases = listOf(
            ComposeLambdaWrapper(true, item, handler, layout, 0, 1) to Node("SettingRow", listOf(true, item, handler, layout)),
            ComposeLambdaWrapper(false, ToggleValue.On, UiModifier, colors, 0, 2) to
                Node("SelectionIndicator", listOf(false, ToggleValue.On, UiModifier, colors)),
            ComposeLambdaWrapper(true, section, style, spacing, 0, 3) to Node("SectionView", listOf(true, section, style, spacing)),
            ComposeLambdaWrapper(card, false, content, UiModifier, 0) to Node("ExpandableSection", listOf(card, false, content, UiModifier)),
            ComposeLambdaWrapper(true, group, chosen, handler, 0, 5) to Node("OptionGroupRow", listOf(true, group, chosen, handler)),
            ComposeLambdaWrapper(false, list, chosen, handler, 0, 6) to Node("OptionListRow", listOf(false, list, chosen, handler)),
            ComposeLambdaWrapper(true, item, chosen, handler, 0, 7) to Node("CheckableSettingRow", listOf(true, item, chosen, handler)),
            ComposeLambdaWrapper(false, item, chosen, handler, 0, 8) to Node("SelectableSettingRow", listOf(false, item, chosen, handler)),
            ComposeLambdaWrapper(true, settings, chosen, handler, 0, 12) to Node("SettingGroupRow", listOf(true, settings, chosen, handler)),
        )
        // Each case draws into its own Composer, so a wrapper can never see another wrapper's
        // nodes.
        for ((lambda, node) in cases) {
            assertEquals(listOf(node), drawn(lambda))
        }
    }
}
