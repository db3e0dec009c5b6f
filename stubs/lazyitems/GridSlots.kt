// Stands in for the UI toolkit's lazy grid cell spec and its column slots (invented lazyitems.* names).
package lazyitems

class GridCellsSpec

/** The grid's column [sizes] and their [positions], in pixels. */
class GridSlots(@JvmField val sizes: IntArray, @JvmField val positions: IntArray)
