// Stands in for the UI toolkit's node modifier materializer under another name: the I0.i0_2 stand-in.
package measure

typealias LayoutMaterializer = I0.i0_2
