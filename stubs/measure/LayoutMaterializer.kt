// Stands in for the UI toolkit's node modifier materializer under other names: the I0.i0_2 stand-in.
package measure

typealias LayoutMaterializer = I0.i0_2
typealias LayoutModifiers = I0.i0_2
