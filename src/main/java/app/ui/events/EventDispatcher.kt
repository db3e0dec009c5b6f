/*
 * Keeps each node once, in insertion order; detaching a node that is absent changes nothing.
 */
package app.ui.events

import app.ui.nodes.ModifierNode

/** Hands pointer events to the nodes attached to it. */
class EventDispatcher {
    @JvmField val nodes = LinkedHashSet<ModifierNode>()

    fun detach(node: ModifierNode) {
        nodes.remove(node)
    }
}
