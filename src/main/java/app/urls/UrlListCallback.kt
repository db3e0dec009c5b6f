/*
 * Builds the new text from the captured value, not from the field's latest one, and reports it
 * only through onValueChange.
 */
package app.urls

import app.ime.TextFieldValue
import app.semantics.SemanticsConfiguration
import app.text.TextRange
import app.text.TextRangeFactory
import app.ui.lambdas.TextFieldState

/** The insert-text action: puts the text in place of the selection of [value], the cursor after it; false when not [enabled]. */
class UrlListCallback(
    val enabled: Boolean,
    val state: TextFieldState,
    val config: SemanticsConfiguration,
    val value: TextFieldValue
) : (Any?) -> Boolean {
    override fun invoke(text: Any?): Boolean {
        if (!enabled) return false
        val inserted = (text as V0.g_2).text
        val old = value.currentOffsets.text
        val start = TextRange.e(value.selection)
        val end = start + inserted.length
        // Example: old "hello", with e giving 1 and d giving 3, and inserted "XY": "h" + "XY" +
        // "lo" is "hXYlo", with the cursor at 3.
        val newText = old.substring(0, start) + inserted + old.substring(TextRange.d(value.selection))
        state.onValueChange(TextFieldValue(V0.g_2(newText), TextRangeFactory.range(end, end), null))
        return true
    }
}
