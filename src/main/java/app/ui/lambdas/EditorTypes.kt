/*
 * Holds a text editor's mutable state and the inputs of its annotated text. onValueChange is a
 * no-op and focused is false until a field sets them; cachedText stays null until something stores
 * the built text.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.text.layout.AnnotatedTextBuilder

/** What a text transformation annotates: the text being built. */
class AnnotationScope(@JvmField val builder: AnnotatedTextBuilder)

/** The state of an editable field: where IME actions and new values go, whether it has focus, its keyboard. */
class EditorState(@JvmField val onImeAction: (Any?) -> Any?) {
    @JvmField var onValueChange: (app.ime.TextFieldValue) -> Unit = {}
    @JvmField var focused = false
    @JvmField var keyboardController: SoftwareKeyboardController? = null

    fun hasFocus() = focused
}

enum class HandleType { Cursor, SelectionStart, SelectionEnd }

/** A text, the transformations that annotate it, and the text they built last. */
class TextAnnotationState(@JvmField val text: String, @JvmField val transformations: List<Any?>) {
    @JvmField var cachedText: V0.g_2? = null
}
