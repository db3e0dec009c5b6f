// Stands in for the UI toolkit's canvas under an invented graphics.* name: the render.DrawCanvas stand-in.
package graphics

typealias DrawCanvas = render.DrawCanvas
