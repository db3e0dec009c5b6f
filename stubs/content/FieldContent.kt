// Stands in for the bordered text field's animated content (invented content.FieldContent): the field's body, app.ui.textfield.TextFieldBody.
package content

import androidx.compose.runtime.Composer
import app.ui.textfield.TextFieldBody
import transition.AnimatedVisibilityScope

/** Composes the body of a field that is [readOnly] or not; the icon, colours and text style are the card's. */
class FieldContent(
    @JvmField val readOnly: Boolean,
    @JvmField val leadingIcon: fields.TrailingIcon,
    @JvmField val colors: fieldstyle.FieldColors,
    @JvmField val textStyle: style.TextStyleValue,
    @JvmField val flags: Int,
    @JvmField val supportingText: uitext.SupportingText?,
    @JvmField val state: formfield.TextFieldState,
    @JvmField val singleLine: Boolean,
    @JvmField val trailingIcon: fields.TrailingIcon,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        TextFieldBody(readOnly, state, singleLine, flags, trailingIcon, supportingText)(scope, composer, changed)
}
