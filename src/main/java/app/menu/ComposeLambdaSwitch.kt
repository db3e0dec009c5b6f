/*
 * Packs the arguments of one of six composable calls into untyped slots tagged with an integer
 * kind, so a single class can serve as the (Composer, Int) lambda for each of them. The typed
 * secondary constructors fix the kind and place each argument in the slot that invoke later casts
 * back, while the generic constructor takes the kind from its caller. Nothing is checked when the
 * object is built. A slot holding the wrong type surfaces only as a ClassCastException when
 * Compose calls invoke.
 */
package app.menu

import androidx.compose.runtime.Composer
import composable.ComposableContent
import composestate.StateSupport
import composestate.ValueState
import controls.SelectionColors
import controls.SelectionControls
import dialogs.Dialogs
import entries.Entry
import forms.FormField
import icons.IconSet
import inputs.InputController
import interaction.InteractionTracker
import menuscope.MenuContentBuilder
import menuui.MenuAreas
import model.DialogModel
import modifier.UiModifier
import screens.ScreenComponents
import styling.StyleSpec
import toggle.ToggleValue
import transition.EnterAnimation
import transition.ExitAnimation

/**
 * Composable lambda shared by several call sites; [kind] selects which
 * composable function is called with the captured arguments.
 */
class ComposeLambdaSwitch private constructor(
    val kind: Int,
    val subject: Any?,
    val flag: Boolean,
    val callback: Any?,
    val extra: Any?,
    val option: Any?,
    val trailing: Any?,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 4. The primary constructor puts style in extra, icons in option and the modifier in
     * trailing, the slots EntryRow reads in invoke.
     */
    constructor(
        entry: Entry,
        enabled: Boolean,
        onChange: (Any?) -> Unit,
        style: StyleSpec,
        icons: IconSet,
        modifier: UiModifier,
        changed: Int,
    ) : this(4, entry, enabled, onChange, style, icons, modifier, changed)

    /**
     * Kind 3. The modifier lands in extra, interaction in option and colors in trailing, the
     * order SelectionControl expects.
     */
    constructor(
        value: ToggleValue,
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        interaction: InteractionTracker,
        colors: SelectionColors,
        changed: Int,
    ) : this(3, value, enabled, onClick, modifier, interaction, colors, changed)

    /**
     * Kinds 0 and 2 have no typed constructor and are built here. Flag comes after option and kind
     * comes last, unlike the primary order, so callers must pass the arguments in this sequence.
     */
    constructor(
        subject: Any?,
        callback: Any?,
        extra: Any?,
        option: Any?,
        flag: Boolean,
        trailing: Function<*>,
        changed: Int,
        kind: Int,
    ) : this(kind, subject, flag, callback, extra, option, trailing, changed)

    /**
     * Kind 1: the model goes to subject, onDismiss to callback and the value state to extra, with
     * title and message in option and trailing, matching the casts in the MessageDialog branch.
     */
    constructor(
        flag: Boolean,
        model: DialogModel,
        state: ValueState,
        onDismiss: () -> Unit,
        title: String,
        message: String,
        changed: Int,
    ) : this(1, model, flag, onDismiss, state, title, message, changed)

    /**
     * Kind 5 is reached only through the else branch, so any kind outside 0 to 4 uses
     * this layout: enter in subject, exit in callback, label in extra.
     */
    constructor(
        visible: Boolean,
        modifier: UiModifier,
        enter: EnterAnimation,
        exit: ExitAnimation,
        label: String,
        content: ComposableContent,
        changed: Int,
    ) : this(5, enter, visible, exit, label, modifier, content, changed)

    /**
     * The changed argument supplied by the caller is not read; the forwarded flags come only from
     * changedFlags captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set in the captured value before it passes through updateChangedFlags, so a
        // captured 4, for example, is handed over as 5.
        val flags = StateSupport.updateChangedFlags(changedFlags or 1)

        when (kind) {
            0 -> MenuAreas.MenuArea(
                subject as ContextMenuState, callback as () -> Unit, extra as MenuContentBuilder,
                option as UiModifier, flag, trailing as ComposableContent, composer, flags
            )
            1 -> Dialogs.MessageDialog(
                flag, subject as DialogModel, extra as ValueState, callback as () -> Unit,
                option as String, trailing as String, composer, flags
            )
            // Kind 2 reads both subject and callback as strings and the trailing slot as
            // composable content, with flag placed after the input controller.
            2 -> com.stripe.android.dordevik.features.networkinglinksignup.c_2.e(
                subject as String, callback as String, extra as FormField,
                option as InputController, flag, trailing as ComposableContent, composer, flags
            )
            3 -> SelectionControls.SelectionControl(
                subject as ToggleValue, callback as () -> Unit, extra as UiModifier, flag,
                option as InteractionTracker, trailing as SelectionColors, composer, flags
            )
            4 -> ScreenComponents.EntryRow(
                subject as Entry, flag, callback as (Any?) -> Unit, extra as StyleSpec,
                option as IconSet, trailing as UiModifier, composer, flags
            )
            else -> androidx.compose.animation.a_2.c(
                flag, option as UiModifier, subject as EnterAnimation, callback as ExitAnimation,
                extra as String, trailing as ComposableContent, composer, flags
            )
        }
    }
}
