/*
 * Holds a text field's state during a handle drag. EditorState pairs the field's text with a
 * Layout that converts positions through its origin. positionMapping turns original offsets into
 * shown ones, and dragPosition, draggingHandle and value hold the drag itself.
 */
package app.selection

import app.text.layout.AnnotatedText
import composestate.MutableValueState

/** A text field's selection while a handle is dragged: the drag position, the field's text and layout, the handle, the value and the offset mapping. */
class SelectionManager(@JvmField val editorState: EditorState?, @JvmField var value: a1.y_2) {
    /** The field's text ([textDelegate].text) and its layout, placed at [origin] in the field. */
    class EditorState(text: AnnotatedText, private val layout: Layout) {
        class TextDelegate(@JvmField val text: AnnotatedText)

        @JvmField val textDelegate = TextDelegate(text)

        fun layoutHolder() = layout
    }

    class Layout(@JvmField val layout: V0.L_2, private val origin: Long) {
        fun toLocal(position: Long) = r0.b_2.f(position, origin)
    }

    /** Maps offsets of the original text to the shown one. */
    class OffsetMapping(private val map: (Int) -> Int) {
        fun toTransformed(offset: Int) = map(offset)
    }

    /**
     * Starts as null until a drag position is set.
     */
    @JvmField var dragPosition: app.geometry.PackedOffset? = null
    @JvmField val draggingHandle = MutableValueState<Any?>(null)
    /**
     * Starts as the identity mapping, so offset 5 maps to 5.
     */
    @JvmField var positionMapping = OffsetMapping { it }

    fun currentDragPosition() = dragPosition

    fun currentValue() = value
}
