/*
 * Fills a text field's semantics configuration from the values captured at construction: editable
 * text, selection range, enabled state, IME action, and the actions that depend on them. Each
 * action is a SemanticsAction with a null first argument wrapped around a small callable, so the
 * captured state, controller and value decide what happens when the action fires. Whether
 * set-text, insert, paste, cut and copy are offered depends on enabled and on whether the
 * selection is empty.
 */
package app.ui.lambdas

import app.accountpicker.functions.TextFieldController
import app.compose.lambda.LambdaTask
import app.ime.ImeAction
import app.ime.ImeOptions
import app.ime.OffsetMapping
import app.ime.Params
import app.ime.TextFieldValue
import app.semantics.SemanticsAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsConfiguration
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import app.semantics.SemanticsScope
import app.text.TextRange
import app.ui.common.ItemHolder
import app.urls.UrlListCallback
import kotlin.jvm.internal.Lambda

/**
 * Field-backed lambda: signature (SemanticsScope) -> Unit
 */
class SemanticsConfigLambda(
    val params: Params,
    val value: TextFieldValue,
    val enabled: Boolean,
    val imeOptions: ImeOptions,
    val state: TextFieldState,
    val offsetMapping: OffsetMapping,
    val controller: ItemHolder,
    val focusRequester: TextFieldController
) : Lambda<Unit>(1), (SemanticsScope) -> Unit {

    override fun invoke(semantics: SemanticsScope) {
        // The scope must be a SemanticsConfiguration; any other implementation makes this cast
        // throw ClassCastException.
        semantics as SemanticsConfiguration
        SemanticsKeys.editableText.set(semantics, params.text)
        SemanticsKeys.textSelectionRange.set(semantics,
            TextRange(value.selection))
        // The disabled key is set exactly when enabled is false, and isEditable mirrors
        // enabled.
        if (!enabled) {
            semantics.set(SemanticsKeys.disabled, Unit)
        }
        SemanticsKeys.isEditable.set(semantics, enabled)
        // Focus handling is registered whether or not the field is enabled.
        SemanticsHelpers.setOnFocus(semantics, TextFieldStateLambda(state, 2))
        // Set-text, insert-text and paste actions are offered only when enabled is true.
        if (enabled) {
            semantics.set(SemanticsActions.setText,
                SemanticsAction(null, TextFieldStateLambda(state, semantics)))

            semantics.set(SemanticsActions.insertText,
                SemanticsAction(null, UrlListCallback(enabled, state, semantics, value)))

        }

        // While enabled is false every selection request returns false.
        semantics.set(SemanticsActions.setSelection,
            SemanticsAction(null, SelectionUpdateLambda(offsetMapping, enabled, value, controller, state)))

        semantics.set(SemanticsKeys.imeAction,
            ImeAction(imeOptions.imeAction))

        // The IME-action task receives imeOptions and the click task receives focusRequester, each
        // alongside state.
        semantics.set(SemanticsActions.onImeAction,
            SemanticsAction(null, LambdaTask(
                23, state, imeOptions)))

        semantics.set(SemanticsActions.onClick,
            SemanticsAction(null, LambdaTask(24, state, focusRequester)))

        // Long click enters selection mode through controller.setSelecting(true), which is kind 1.
        semantics.set(SemanticsActions.onLongClick,
            SemanticsAction(null, ControllerActionLambda(controller, 1)))

        // Copy needs a non-empty selection. Cut also requires enabled.
        if (!TextRange.isEmpty(value.selection)) {
            // Copy uses kind 2, which shows the handles; cut uses kind 3, which hides them; paste
            // uses kind 0, which calls showStart.
            semantics.set(
                SemanticsActions.copyText,
                SemanticsAction(null, ControllerActionLambda(controller, 2))
            )
            if (enabled) {
                semantics.set(
                    SemanticsActions.cutText, SemanticsAction(null,

                    ControllerActionLambda(controller, 3)
                ))
            }
        }
        if (enabled) {
            semantics.set(
                SemanticsActions.pasteText, SemanticsAction(null,
                    ControllerActionLambda(controller, 0)
                )
            )

        }
    }
}
