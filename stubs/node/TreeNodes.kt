// Stands in for the UI toolkit's layout node (its modifier-node chain and parent), its owner lookup,
// and a scroll node with the call that invalidates it.
package node

import modifier.ChainNode

/** A layout node whose modifier chain is [chain], head first. */
class TreeNode(private val parent: TreeNode?, vararg chain: ChainNode) {
    class Nodes(@JvmField val head: ChainNode, @JvmField val tail: ChainNode)

    /**
     * An empty chain throws here, while the toolkit's layout node always has a head and a tail
     * node.
     */
    @JvmField val nodes = Nodes(chain.first(), chain.last())

    init {
        chain.forEachIndexed { i, node ->
            node.owner = this
            node.parent = chain.getOrNull(i - 1)
            node.childKindSet = chain.drop(i).fold(0) { kinds, next -> kinds or next.kindSet }
        }
    }

    fun parentNode(): TreeNode? = parent
}

object NodeHelpers {
    fun ownerNode(node: ChainNode): TreeNode? = node.owner
}

/** A scroll node; [invalidations] counts the times it was told to work out its layout again. */
open class ScrollKey : ChainNode(1) {
    @JvmField var invalidations = 0
}

object NodeUpdater {
    fun update(node: ScrollKey) {
        node.invalidations++
    }
}
