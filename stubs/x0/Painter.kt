// Stands in for the UI toolkit's painter (obfuscated x0.b_2): the drawable it paints.
package x0

typealias b_2 = android.graphics.drawable.Drawable
