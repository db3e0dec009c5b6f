/*
 * Platform-side view types. ComposeRootView hosts a composition and passes key events through the
 * standard view dispatch. AccessibilityDelegate keeps its nodes by id, the focused and selected
 * ids and infos, scroll ranges by node id, and a list of changed subtrees; it maps ids to virtual
 * view ids, with the root standing for the host view. ScrollObservationScope keeps a node's ranges
 * together with the values last seen, so a later read can be compared against them.
 */
package app.platform

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import app.semantics.NodeWithBounds

typealias KeyboardControllerImpl = platform.KeyboardControllerImpl

typealias ComposeViewBase = androidx.compose.ui.platform.ComposeView

/** Counts the attach and detach calls it hears. */
class AttachStateListener : View.OnAttachStateChangeListener {
    /**
     * Attach and detach both raise the same counter, so it gives the number of changes, not the
     * current state.
     */
    @JvmField var calls = 0

    override fun onViewAttachedToWindow(view: View) {
        calls++
    }

    override fun onViewDetachedFromWindow(view: View) {
        calls++
    }
}

/** The view that hosts a composition; [handleKeyEvent] gives a key event to the views, as the platform does. */
class ComposeRootView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun handleKeyEvent(view: ComposeRootView, event: KeyEvent) = view.dispatchKeyEvent(event)
    }
}

/** The values of a scroll range. */
class ScrollRange(private val read: () -> Any?) {
    fun value() = read()
}

/** What is known of a scrollable node: its ranges and their values when last seen. */
class ScrollObservationScope(@JvmField val semanticsNodeId: Int, @JvmField val horizontalRange: ScrollRange?, @JvmField val verticalRange: ScrollRange?) {
    /**
     * Both start as null until a value is first recorded.
     */
    @JvmField var oldXValue: Float? = null
    @JvmField var oldYValue: Float? = null
}

/** A node's accessibility info as the delegate keeps it. */
class NodeInfo(@JvmField val info: AccessibilityNodeInfo)

/** The accessibility delegate of a compose [view]: its nodes by id, the focused and selected ones, and what it tells the platform. */
class AccessibilityDelegate(@JvmField val view: View) {
    private val nodes = HashMap<Int, NodeWithBounds>()
    /**
     * Both ids start at Int.MIN_VALUE.
     */
    @JvmField var focusedNodeId = Int.MIN_VALUE
    @JvmField var selectedNodeId = Int.MIN_VALUE
    @JvmField var focusedNodeInfo: NodeInfo? = null
    @JvmField var selectedNodeInfo: NodeInfo? = null
    @JvmField val horizontalScrollRanges = HashMap<Int, ScrollRange>()
    @JvmField val verticalScrollRanges = HashMap<Int, ScrollRange>()
    @JvmField val changedSubtrees = ArrayList<Any?>()

    /** The root node (id [rootId]) is the host view itself (-1); others keep their ids. */
    @JvmField var rootId = 1

    /**
     * With rootId 1, id 1 gives -1, the platform's host-view id, and id 5 stays 5.
     */
    fun toVirtualViewId(id: Int) = if (id == rootId) -1 else id

    /**
     * Returns the live map, so changes made through it reach the delegate.
     */
    fun currentNodes() = nodes

    fun boundsInScreen(node: NodeWithBounds): Rect {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        // The node's bounds are copied before the shift: bounds (10, 20, 30, 40) with the view at
        // (100, 200) on screen give (110, 220, 130, 240).
        return Rect(node.bounds).apply { offset(location[0], location[1]) }
    }

    fun notifySubtreeChanged(layoutNode: Any?) {
        changedSubtrees.add(layoutNode)
    }
}
