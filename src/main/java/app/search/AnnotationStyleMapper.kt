/*
 * Maps an Annotation to a text style: it finds the AnnotationType whose key matches the annotation
 * key and looks up its style. A match with the selected value swaps that style for a copy built by
 * G_2.a with highlightColor.
 */
package app.search

import V0.G_2
import android.text.Annotation
import composestate.MutableValueState
import kotlin.jvm.internal.Lambda

class AnnotationStyleMapper(
    val styles: Map<AnnotationType, G_2>,
    val highlightColor: Long,
    val selectedValue: MutableValueState<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(annotationArg: Any?): Any? {
        val annotation = annotationArg as Annotation
        val type = AnnotationType.values().firstOrNull { it.key == annotation.key }
        val style = styles[type]
        // The annotation whose value is currently selected is drawn in the highlight color
        if (selectedValue.value as String? == annotation.value) {
            if (style != null) {
                return G_2.a(style, highlightColor, 65534)
            }
            // A selected annotation with no style for its type gets no style at all.
            return null
        }
        return style
    }
}
