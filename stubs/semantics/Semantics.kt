// Stand-in for the UI toolkit's semantics: a node's entry, its configuration, action keys and actions.
package semantics

/** A node as the host keeps it; [node] is null once the node is gone. */
class NodeEntry(@JvmField val node: Node?) {
    class Node(@JvmField val config: Map<Any, Any?>)
}

object ConfigAccess {
    @JvmStatic
    fun getOrNull(config: Map<Any, Any?>, key: Any): Any? = config[key]
}

object ActionKeys {
    @JvmField
    val textTranslation = "SetTextSubstitution"
}

class ActionEntry(@JvmField val label: String?, @JvmField val action: Function<Boolean>?)
