package app.menu

import androidx.compose.runtime.Composer
import composable.ComposableContent
import composestate.StateSupport
import composestate.ValueState
import content.ContentBlock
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
import modifier.UiModifierChain
import screens.ScreenComponents
import styling.StyleSpec
import toggle.ToggleValue
import transition.EnterAnimation
import transition.ExitAnimation

/**
 * Composable lambda shared by several call sites; [_discriminator] selects which
 * composable function is called with the captured arguments.
 */
class ComposeLambdaSwitch private constructor(
    val _discriminator: Int,
    val _subject: Any?,
    val _bool: Boolean,
    val _callback: Any?,
    val _extra: Any?,
    val _option: Any?,
    val _trailing: Any?,
    val _chosenFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 4. The primary constructor puts style in _extra, icons in _option and the modifier in
     * _trailing, the slots EntryRow reads in invoke.
     */
    constructor(
        entry: Entry,
        enabled: Boolean,
        onChange: (Any?) -> Unit,
        style: StyleSpec,
        icons: IconSet,
        modifier: UiModifierChain,
        changed: Int,
    ) : this(4, entry, enabled, onChange, style, icons, modifier, changed)

    /**
     * Kind 3. The modifier lands in _extra, interaction in _option and colors in _trailing, the
     * order SelectionControl expects.
     */
    constructor(
        value: ToggleValue,
        onClick: () -> Unit,
        modifier: UiModifierChain,
        enabled: Boolean,
        interaction: InteractionTracker,
        colors: SelectionColors,
        changed: Int,
    ) : this(3, value, enabled, onClick, modifier, interaction, colors, changed)

    /**
     * The caller supplies the kind as the last argument, after changed. This covers kinds without
     * a dedicated constructor, such as 0 and 2. Swapping the two Int arguments still compiles but
     * picks a different branch.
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
     * Kind 5 is reached only through the else branch, so any discriminator outside 0 to 4 uses
     * this layout: enter in _subject, exit in _callback, label in _extra.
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

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the flags captured at construction before they are passed on. The
        // changed argument of invoke is not used.
        val flags = StateSupport.updateChangedFlags(_chosenFlags or 1)

        // Each branch casts fields by position. A field holding the wrong type fails here with
        // ClassCastException, not when the object is built.
        when (_discriminator) {
            0 -> MenuAreas.MenuArea(
                _subject as ContextMenuState, _callback as () -> Unit, _extra as MenuContentBuilder,
                _option as UiModifier, _bool, _trailing as ComposableContent, composer, flags
            )
            1 -> Dialogs.MessageDialog(
                _bool, _subject as DialogModel, _extra as ValueState, _callback as () -> Unit,
                _option as String, _trailing as String, composer, flags
            )
            2 -> com.stripe.android.dordevik.features.networkinglinksignup.c_2.e(
                _subject as String, _callback as String, _extra as FormField,
                _option as InputController, _bool, _trailing as ContentBlock, composer, flags
            )
            3 -> SelectionControls.SelectionControl(
                _subject as ToggleValue, _callback as () -> Unit, _extra as UiModifierChain, _bool,
                _option as InteractionTracker, _trailing as SelectionColors, composer, flags
            )
            4 -> ScreenComponents.EntryRow(
                _subject as Entry, _bool, _callback as (Any?) -> Unit, _extra as StyleSpec,
                _option as IconSet, _trailing as UiModifierChain, composer, flags
            )
            else -> androidx.compose.animation.a_2.c(
                _bool, _option as UiModifier, _subject as EnterAnimation, _callback as ExitAnimation,
                _extra as String, _trailing as ComposableContent, composer, flags
            )
        }
    }
}
