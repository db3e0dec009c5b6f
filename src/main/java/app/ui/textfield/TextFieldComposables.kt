/*
 * Draws the bordered text field by delegating to TextFieldScaffold inside a restart group, then
 * registers how to draw it again. The defaults bits swap the modifier for an empty one and drop
 * the supporting text before the scaffold sees them.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import app.consent.ui.ConsentDoneCallback
import fields.TrailingIcon
import fieldstyle.FieldColors
import formfield.TextFieldState
import material.MaterialAccess
import modifier.UiModifier
import uitext.SupportingText

object TextFieldComposables {
    /**
     * The bordered text field: the themed card of [TextFieldScaffold] with the body text style. Bit 8 of
     * [defaults] leaves out [supportingText], bit 10 [modifier]; [TextFieldContentWrapper] runs it again.
     */
    @JvmStatic
    fun TextField(
        label: String,
        leadingIcon: TrailingIcon,
        state: TextFieldState,
        trailingIcon: TrailingIcon,
        colors: FieldColors,
        enabled: Boolean,
        singleLine: Boolean,
        readOnly: Boolean,
        supportingText: SupportingText?,
        onClick: ConsentDoneCallback,
        modifier: UiModifier,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The group key must stay the same between compositions so that the composer can match
        // this group.
        val c = composer.startRestartGroup(-1469403441)
        TextFieldScaffold(
            if (defaults and 0x400 != 0) UiModifier.empty else modifier, onClick, changed, enabled, readOnly, label,
            leadingIcon, colors, MaterialAccess.typography(c).body, if (defaults and 0x100 != 0) null else supportingText,
            state, singleLine, trailingIcon, 1
        )(c, changed)
        // When the composer returns a scope, d gets a wrapper holding the raw arguments and
        // defaults, so a rerun masks them again in the same way.
        c.endRestartGroup()?.d = TextFieldContentWrapper(
            label, leadingIcon, state, trailingIcon, colors, enabled, singleLine, readOnly, supportingText, onClick,
            modifier, changed, defaults
        ) as Any as (Composer, Int) -> Any?
    }
}
