/*
 * Layout tree types and the place-order bookkeeping over them. Each LayoutTreeNode holds its
 * children in a MutableVector and its PlacementDelegate in delegates. PlacementOwner.placeChildren
 * hands out place orders from the parent's counter. ChildOwnerActions fit forEachChildOwner:
 * BEFORE_LAYOUT clears usedDuringParentLayout, and AFTER_LAYOUT copies that flag into
 * previousUsedDuringParentLayout, so AFTER_LAYOUT must run after the layout has set the flag.
 */
package app.layout

import androidx.compose.runtime.collection.MutableVector
import app.collections.VectorListView

enum class UsageByParent { InMeasureBlock, InLayoutBlock, NotUsed }

/** A lookahead pass; [placingForAlignment] while it places to read alignment lines. */
class Lookahead {
    @JvmField var placingForAlignment = false
}

/** A node's coordinator: [tail] is the outermost one; [lookahead] its lookahead pass, when there is one. */
class NodeCoordinator(@JvmField val measuredSize: Long, @JvmField val lookahead: Lookahead?) {
    @JvmField var isAttached = true

    /**
     * Returns itself, so one coordinator serves as both inner and tail.
     */
    fun tail() = this

    fun lookaheadPass() = lookahead
}

/** A node of the layout tree: its children, its placement delegate and its inner coordinator ([chain].inner). */
class LayoutTreeNode(inner: NodeCoordinator) {
    class Delegates {
        @JvmField var placement: PlacementDelegate? = null
    }

    class Chain(@JvmField val inner: NodeCoordinator)

    @JvmField val delegates = Delegates()
    @JvmField val chain = Chain(inner)
    @JvmField val children = MutableVector<Any?>()
    @JvmField var nextPlaceOrder = 0
    val node get() = this

    fun childrenVector() = children

    fun children() = VectorListView(children)
}

/** Places a node's children: where each child stands in the place order, and whether its parent's layout used its lines. */
class PlacementDelegate(@JvmField val layoutState: LayoutTreeNode, private val coordinator: NodeCoordinator) {
    /**
     * Both orders start at Int.MAX_VALUE until placeChildren assigns one.
     */
    @JvmField var placeOrder = Int.MAX_VALUE
    @JvmField var previousPlaceOrder = Int.MAX_VALUE
    @JvmField var usage = UsageByParent.NotUsed
    @JvmField var usedDuringParentLayout = false
    @JvmField var previousUsedDuringParentLayout = false
    @JvmField var placementsCleared = 0

    fun coordinator() = coordinator

    fun onPlacementCleared(notify: Boolean) {
        // Only counts the calls.
        placementsCleared++
    }

    fun forEachChildOwner(action: (PlacementDelegate) -> Unit) {
        // Every child must be a LayoutTreeNode or the cast throws; children with no placement
        // delegate are skipped.
        for (i in 0 until layoutState.children.size) (layoutState.children.content[i] as LayoutTreeNode).delegates.placement?.let(action)
    }
}

object ChildOwnerActions {
    @JvmField val BEFORE_LAYOUT: (PlacementDelegate) -> Unit = { it.usedDuringParentLayout = false }
    @JvmField val AFTER_LAYOUT: (PlacementDelegate) -> Unit = { it.previousUsedDuringParentLayout = it.usedDuringParentLayout }
}

/** A measured layout: placing its children gives each the parent's next place order. */
class PlacementOwner(private val parent: LayoutTreeNode, private val placed: List<LayoutTreeNode>) {
    fun result() = this

    fun placeChildren() {
        // Each placed child takes the counter, which then rises. From 0 with three children, they
        // get 0, 1 and 2, and the counter ends at 3. Nothing here resets the counter, and a child
        // with no delegate throws.
        for (child in placed) child.delegates.placement!!.placeOrder = parent.nextPlaceOrder++
    }
}
