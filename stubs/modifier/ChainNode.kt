// Stands in for the UI toolkit's modifier node: its kinds, its place in a layout node's chain, and the node it is a delegate of.
package modifier

import node.TreeNode

open class ChainNode(@JvmField val kindSet: Int) {
    /** The node before this one in its chain (toward the head). */
    @JvmField var parent: ChainNode? = null
    /** The kinds of this node and of those after it in the chain. */
    @JvmField var childKindSet = kindSet
    /**
     * Starts attached, while the toolkit's modifier nodes start detached.
     */
    @JvmField var attached = true
    @JvmField var node: ChainNode = this
    @JvmField var owner: TreeNode? = null
}
