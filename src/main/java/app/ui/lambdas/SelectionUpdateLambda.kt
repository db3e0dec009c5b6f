package app.ui.lambdas

import app.ime.OffsetMapping
import app.ime.TextFieldValue
import app.text.TextRange
import app.text.TextRangeFactory
import app.ui.common.ItemHolder
import kotlin.jvm.internal.Lambda

/**
 * Field-backed lambda: signature (Int, Int, Boolean) -> Boolean
 */
internal class SelectionUpdateLambda(
    val offsetMapping: OffsetMapping,
    val enabled: Boolean,
    val textFieldValue: TextFieldValue,
    val controller: ItemHolder,
    val state: TextFieldState
) : Lambda<Boolean>(3), (Int, Int, Boolean) -> Boolean {

    override fun invoke(startIndex: Int, endIndex: Int, relativeToOriginal: Boolean): Boolean {
        // When relativeToOriginal is true the offsets are used as given; otherwise they are mapped back to the
        // original text.
        val start = if (relativeToOriginal) startIndex else offsetMapping.originalOffset(startIndex)
        val end = if (relativeToOriginal) endIndex else offsetMapping.originalOffset(endIndex)
        // A disabled field reports false and changes nothing.
        if (!enabled) return false
        val value = textFieldValue
        val selection = value.selection
        // The selection keeps its start in the high 32 bits and its end in the low 32 bits
        if (start == (selection shr 32).toInt() &&
            end == (selection and 0xffffffffL).toInt()
        )
            return false

        // Offsets outside the text end dragging and report false. With a length of 5, (2, 6) is
        // rejected and (5, 5) is accepted.
        if (minOf(start, end) < 0 ||
            maxOf(start, end) > value.currentOffsets.text.length
        ) {
            controller.dragging = false
            controller.setHandleMode(HandleMode.None)
            return false
        }

        // A collapsed range, or relativeToOriginal, ends selection mode. Only a non-empty mapped range keeps
        // selecting.
        if (relativeToOriginal || start == end) {
            controller.dragging = false
            controller.setHandleMode(HandleMode.None)
        } else
            controller.setSelecting(true)

        val text = value.currentOffsets
        // The text is kept, the composition is dropped, and the new selection is published.
        state.onValueChange.invoke(TextFieldValue(
            currentOffsets = text,
            selection = TextRangeFactory.range(start, end), composition = null as TextRange?
        ))
        return true
    }
}
