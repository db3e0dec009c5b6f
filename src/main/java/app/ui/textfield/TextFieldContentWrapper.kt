/*
 * Stores every argument of a TextFieldComposables.TextField call and repeats that call when it is
 * invoked with a Composer. This lets the field be composed again with the same inputs, with the
 * stored change and default flags passed through.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import app.compose.ComposerHelper
import app.consent.ui.ConsentDoneCallback
import fields.TrailingIcon
import fieldstyle.FieldColors
import formfield.TextFieldState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import modifier.UiModifier
import uitext.SupportingText

class TextFieldContentWrapper(
    @JvmField val label: String,
    @JvmField val leadingIcon: TrailingIcon,
    @JvmField val state: TextFieldState,
    @JvmField val trailingIcon: TrailingIcon,
    @JvmField val colors: FieldColors,
    @JvmField val enabled: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val supportingText: SupportingText?,
    @JvmField val onClick: ConsentDoneCallback,
    @JvmField val modifier: UiModifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Change flags come from the stored changed field, not from changedArg. Bit 0 is set before
     * updateChangedFlags, so a stored 6 is passed on as 7, and defaults is passed through
     * untouched.
     */
    override operator fun invoke(composer: Composer, changedArg: Int): Unit = TextFieldComposables.TextField(
        label,
        leadingIcon,
        state,
        trailingIcon,
        colors,
        enabled,
        singleLine,
        readOnly,
        supportingText,
        onClick,
        modifier,
        composer,
        ComposerHelper.updateChangedFlags(changed or 1),
        defaults,
    )
}
