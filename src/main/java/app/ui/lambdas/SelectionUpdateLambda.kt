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

    override fun invoke(p1: Int, p2: Int, p3: Boolean): Boolean {
        // When p3 is true the offsets are used as given; otherwise they are mapped back to the
        // original text.
        val transformedStart = if (p3) p1 else offsetMapping.originalOffset(p1)
        val transformedEnd = if (p3) p2 else offsetMapping.originalOffset(p2)
        // A disabled field reports false and changes nothing.
        if (!enabled) return false
        val value = textFieldValue
        val selection = value.selection
        // The selection keeps its start in the high 32 bits and its end in the low 32 bits
        if (transformedStart == (selection shr 32).toInt() &&
            transformedEnd == (selection and 0xffffffffL).toInt()
        )
            return false

        // Offsets outside the text end dragging and report false. With a length of 5, (2, 6) is
        // rejected and (5, 5) is accepted.
        if (minOf(transformedStart, transformedEnd) < 0 ||
            maxOf(transformedStart, transformedEnd) > value.currentOffsets.text.length
        ) {
            controller.dragging = false
            controller.setHandleMode(HandleMode.None)
            return false
        }

        // A collapsed range, or p3, ends selection mode. Only a non-empty mapped range keeps
        // selecting.
        if (p3 || transformedStart == transformedEnd) {
            controller.dragging = false
            controller.setHandleMode(HandleMode.None)
        } else
            controller.setSelecting(true)

        val text = value.currentOffsets
        // The text is kept, the composition is dropped, and the new selection is published.
        state.onValueChange.invoke(TextFieldValue(
            currentOffsets = text,
            selection = TextRangeFactory.range(transformedStart, transformedEnd), composition = null as TextRange?
        ))
        return true
    }
}
