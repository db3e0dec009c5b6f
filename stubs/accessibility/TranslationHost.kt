// Stand-in for the UI toolkit's host view as far as translation goes: its semantics nodes by virtual id.
package accessibility

import semantics.NodeEntry

class TranslationHost {
    @JvmField
    val nodes = HashMap<Int, NodeEntry>()

    fun getSemanticsNodes(): NodeTable = NodeTable(nodes)

    class NodeTable(private val nodes: Map<Int, NodeEntry>) {
        fun lookup(id: Int): Any? = nodes[id]
    }
}
