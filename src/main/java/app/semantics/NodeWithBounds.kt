/*
 * Pairs a semantics node, which wraps an untyped layout node, with its screen bounds.
 */
package app.semantics

import android.graphics.Rect

/** A semantics node, the layout [node] it belongs to, and its bounds on the screen. */
class NodeWithBounds(@JvmField val node: Node?, @JvmField val bounds: Rect) {
    class Node(@JvmField val layoutNode: Any?)
}
