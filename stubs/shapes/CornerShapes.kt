// Stands in for the UI toolkit's rounded corner shapes under an invented name: the M.i_2 stand-in.
package shapes

typealias CornerShapes = M.i_2
