// Stands in for the UI toolkit's node coordinator, its draw block and the owner lookup (invented nodes.* names).
package nodes

typealias DrawBlock = () -> Unit

/** Draws [layoutNode]'s content with [drawCanvas] and [drawLayer]; [drawSkipped] says the last draw was skipped. */
class LayoutCoordinator(@JvmField val layoutNode: K0.UiNode) {
    @JvmField var drawCanvas: render.DrawCanvas? = null
    @JvmField var drawLayer: layers.DrawLayer? = null
    @JvmField var drawSkipped = false

    companion object {
        /** Runs when a state that a draw read changes; the toolkit would draw again, this stand-in keeps no drawing. */
        @JvmField val drawObserverCallback: (LayoutCoordinator) -> Unit = {}
    }
}

object Owners {
    fun requireOwner(node: K0.UiNode): K0.Owner = checkNotNull(node.C) { "the layout node has no owner" }
}
