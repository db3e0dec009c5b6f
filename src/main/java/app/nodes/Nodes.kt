/*
 * Nodes carry three dirty flags, for layout, measure and draw. Each NodeUpdater call raises only
 * its own flag, and nothing here clears them.
 */
package app.nodes

/** A node that the next pass lays out, measures or draws again once it is invalidated. */
open class InvalidatableNode {
    @JvmField var needsLayout = false
    @JvmField var needsMeasure = false
    @JvmField var needsDraw = false
}

object NodeUpdater {
    /**
     * Marking layout does not also mark measure or draw; callers raise each flag they need.
     */
    @JvmStatic fun invalidateLayout(node: InvalidatableNode) { node.needsLayout = true }
    @JvmStatic fun invalidateMeasure(node: InvalidatableNode) { node.needsMeasure = true }
    @JvmStatic fun invalidateDraw(node: InvalidatableNode) { node.needsDraw = true }
}

/** An event handed to a node. */
class NodeEvent

/** A node that hands each event to [onEvent]. */
class EventNode(@JvmField val onEvent: (NodeEvent) -> Unit)
