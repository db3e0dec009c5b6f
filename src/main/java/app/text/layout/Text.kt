/*
 * Builds annotated text: append grows the text, and build copies both the text and the annotation
 * list, so later appends leave earlier results unchanged.
 */
package app.text.layout

typealias AnnotatedText = V0.g_2

typealias PackedRange = V0.N_2

/** Builds an annotated text: its text and the annotations added to it. */
class AnnotatedTextBuilder {
    @JvmField val text = StringBuilder()
    @JvmField val annotations = ArrayList<V0.e_2>()

    fun append(text: String) {
        this.text.append(text)
    }

    fun build() = V0.g_2(text.toString(), annotations.toList())
}
