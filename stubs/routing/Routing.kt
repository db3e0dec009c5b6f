// Stands in for the navigation library under invented routing.* names: destinations and graphs, the router, the default steps of the option builders.
package routing

import app.compose.lambda.AnimationSpec

open class Destination(@JvmField val id: Int) {
    @JvmField var parent: DestinationGraph? = null
}

/** A graph of destinations ([nodes]) that starts at [startDestinationId]. */
class DestinationGraph(id: Int, @JvmField val startDestinationId: Int) : Destination(id) {
    @JvmField val nodes = ArrayList<Destination>()

    /** Destination [id] among this graph's, or its parents' when [searchParents]. */
    fun findNode(id: Int, searchParents: Boolean): Destination? =
        nodes.firstOrNull { it.id == id } ?: if (searchParents) parent?.findNode(id, true) else null
}

/** The graph set, and the destination now shown. */
class Router(@JvmField val graph: DestinationGraph?, private val current: Destination?) {
    fun currentDestination() = current
}

/** The steps of a navigation: the default option blocks (which keep the defaults), and from a destination up to its parent or into a graph's start. */
object RouteSteps {
    @JvmField val defaultAnimations: (AnimationSpec) -> Unit = {}
    @JvmField val defaultPopUpTo: (navigation.PopUpToBuilder) -> Unit = {}
    @JvmField val parentStep: (Destination) -> Destination? = { it.parent }
    @JvmField val startStep: (Destination) -> Destination? = { (it as? DestinationGraph)?.findNode(it.startDestinationId, false) }
}
