// Stands in for the UI toolkit's node-side composition locals and content draw scope (invented nodes.* names).
package nodes

object NodeLocals {
    /** The value the node is given for [local], else the local's default. */
    @JvmStatic
    fun currentValue(node: dragging.DragNode, local: Z.n1_2) = if (local in node.locals) node.locals[local] else local.default()
}

/** Draws a node's content, then what the node adds, on [canvas]. */
class ContentDrawer {
    @JvmField val canvas = render.DrawCanvas()

    fun drawContent() {
        canvas.drawn.add(listOf("content"))
    }
}
