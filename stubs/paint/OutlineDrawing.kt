// Stands in for the UI toolkit's path drawing (invented paint.*): draws the path in the brush's colour on the draw scope's canvas.
package paint

/**
 * drawOutline ignores alpha and style, which the toolkit's drawOutline applies.
 */
object OutlineDrawing {
    /** [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun drawOutline(drawer: nodes.ContentDrawer, path: graphics.PathRef, brush: graphics.PaintBrush, alpha: Float, style: Any?, mask: Int) =
        drawer.canvas.draw(path, brush.color)
}
