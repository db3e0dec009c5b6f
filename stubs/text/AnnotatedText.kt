// Stands in for the UI toolkit's annotated string and text-style copy under invented names: the V0.g_2 and V0.O_2 stand-ins.
package text

typealias AnnotatedText = V0.g_2

object TextAppearance {
    fun copy(style: V0.O_2, color: Long, fontSize: Long, weight: Any?, fontStyle: Any?, letterSpacing: Long, align: Any?, mask: Int) =
        V0.O_2.a(style, color, fontSize, weight, fontStyle, letterSpacing, align, mask)
}
