// Stands in for the UI toolkit's annotated string under an invented name: the V0.g_2 stand-in.
package text

typealias AnnotatedText = V0.g_2
