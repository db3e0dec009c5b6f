// Stands in for the UI toolkit's node modifier materializer under another name: the I0.i0_2 stand-in.
package layoutmodifiers

typealias LayoutMaterializer = I0.i0_2
