// Stands in for the UI toolkit's outline shapes and brush under other names (invented graphics.* names).
package graphics

typealias OutlineShape = PathOutline

typealias PathShape = PathRef

class PaintBrush(@JvmField val color: Long)
