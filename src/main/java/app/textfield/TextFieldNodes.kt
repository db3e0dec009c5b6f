package app.textfield

import app.nodes.InvalidatableNode

/** A text field's node and the text layout it keeps between passes. */
class TextFieldNode(@JvmField var layout: Any?) : InvalidatableNode()

/** A text field's layout node and the layout it is still to apply. */
class TextFieldLayoutNode(@JvmField var pendingLayout: Any?) : InvalidatableNode()
