/*
 * Supplies text-field semantics actions that act on an EditorState, plus scroll keys and local
 * names for the handle mode and field state. The lambda writes back only through the state: focus
 * into focused, and new text through onValueChange.
 */
package app.ui.lambdas

import app.ime.TextFieldValue
import app.semantics.SemanticsConfiguration
import app.text.TextRangeFactory
import lambdas.Orientation

/** The key of a scroll position: its [orientation] and [offset]. */
data class ScrollKey(val orientation: Orientation, val offset: Float)

/** How the selection handles show. */
typealias HandleMode = selection.HandleMode

/** A text field's state under the name the semantics lambdas give it. */
typealias TextFieldState = EditorState

/**
 * The text field's semantics actions on [state]: kind 2 hears whether the field has focus; the one
 * built with a configuration replaces the text and puts the cursor at its end.
 */
class TextFieldStateLambda private constructor(
    val state: TextFieldState,
    val kind: Int,
    val config: SemanticsConfiguration?
) : (Any?) -> Boolean {
    constructor(state: TextFieldState, kind: Int) : this(state, kind, null)
    constructor(state: TextFieldState, config: SemanticsConfiguration) : this(state, 0, config)

    override fun invoke(text: Any?): Boolean {
        if (kind == 2) {
            // Kind 2 expects a Boolean; any other argument type throws ClassCastException.
            state.focused = text as Boolean
            return true
        }
        // Every kind but 2 takes this path and needs an annotated text; for "abc" the cursor range
        // is 3 to 3.
        val value = text as V0.g_2
        state.onValueChange(TextFieldValue(value, TextRangeFactory.range(value.text.length, value.text.length), null))
        return true
    }
}
