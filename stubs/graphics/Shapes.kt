// Stands in for the UI toolkit's one-colour brush (invented graphics.PaintBrush).
package graphics

class PaintBrush(@JvmField val color: Long)
