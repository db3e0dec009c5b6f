/*
 * Aliases that give text-input names to the view holder, the IME settings and the toolkit text
 * types; Params wraps a field's transformed text.
 */
package app.ime

/** The holders of a text view under the input names. */
typealias TextViewRef = app.views.ViewRef
/**
 * Both input names alias the same ViewRef, so they are interchangeable.
 */
typealias InputViewRef = app.views.ViewRef

/** The IME action and keyboard options under the names the semantics lambda gives them. */
typealias ImeAction = app.input.text.ImeActionValue
typealias ImeOptions = app.input.text.KeyboardSettings

/** The transformed text that a field shows. */
class Params(@JvmField val text: V0.g_2)

/** The toolkit's offset mapping and text field value under the names the text-field lambdas give them. */
typealias OffsetMapping = a1.s_2
typealias TextFieldValue = a1.y_2
