/*
 * Models a small focus tree. Target nodes run their properties block to decide whether they may
 * take or keep focus. Event nodes record the last state handed to them. The owner tracks the
 * active target and falls back to the root. NodeScope gathers nodes whose state must be worked out
 * again, keeping targets apart from every other node kind. It asks for one deferred run through
 * the callback it was given, and later marks made while the flag stays set only add to the sets.
 */
package app.accountpicker.functions

import callbacks.PropertyCallback
import modifier.ChainNode
import x.MutableScatterSet

/** What a focus-properties block may set: whether the node can take focus, and its enter and exit callbacks. */
interface FocusProperties {
    var enabled: Boolean

    fun assignEventListener(listener: PropertyCallback)

    fun assignCompletionListener(listener: PropertyCallback)
}

/** The focus state of a node. */
enum class FocusStatus { Active, ActiveParent, Inactive }

/** A node told the focus state of the target below it. */
interface StateUpdater {
    fun applyState(state: FocusStatus)
}

/** A focus-event node (kind 4096); it keeps the last state it was told. */
class FocusEventNode : ChainNode(4096), StateUpdater {
    /**
     * Null until applyState is first called.
     */
    @JvmField var focusState: FocusStatus? = null

    override fun applyState(state: FocusStatus) {
        focusState = state
    }
}

/** A focus-target node (kind 1024): [properties] sets its focus properties. */
class FocusTargetNode(@JvmField var properties: (CallbackStore) -> Unit = {}) : ChainNode(1024) {
    @JvmField var state = FocusStatus.Inactive

    // Builds a fresh CallbackStore on each call and runs the block on it, so the answer reflects
    // the block as it is now; the result is never null despite the nullable type.
    fun fetchProperties(): CallbackStore? = CallbackStore().also(properties)

    fun focusState() = state

    /** Takes focus, coming from [direction], when its properties let it. */
    fun requestFocus(direction: Int): Boolean = fetchProperties()!!.enabled.also { if (it) state = FocusStatus.Active }

    /** Gives focus up once its properties no longer let it hold it. */
    fun invalidateFocus() {
        // Only ever moves the state to Inactive; an enabled target keeps whatever state it had.
        if (!fetchProperties()!!.enabled) state = FocusStatus.Inactive
    }
}

/** The owner of the focus tree: the active target, and the root, which holds focus when no target does. */
class FocusOwner(@JvmField val rootNode: FocusTargetNode) : q0.k_2() {
    init {
        c = rootNode
    }


    /**
     * Null when no target holds focus; resetFocus returns to that case.
     */
    @JvmField var activeNode: FocusTargetNode? = null

    /**
     * Focus falls back to the root, but the state of the target that was active is not touched
     * here.
     */
    fun resetFocus() {
        activeNode = null
        rootNode.state = FocusStatus.Active
    }
}

/** The focus nodes whose state is to be worked out again, and their owner. */
class NodeScope(@JvmField val owner: FocusOwner, private val onRequestApplyChanges: (() -> Any?) -> Unit) {
    /**
     * A HashSet, so marking the same target twice keeps one entry.
     */
    @JvmField val targetNodes = HashSet<FocusTargetNode>()
    /**
     * Every node that is not a FocusTargetNode lands here, not only FocusEventNode.
     */
    @JvmField val eventNodes = MutableScatterSet<ChainNode>()
    /**
     * True from the first mark onward; it keeps later marks from asking for a second run.
     */
    @JvmField var invalidationScheduled = false

    /** Marks [node]; the first mark since the last run asks for a run. */
    fun scheduleInvalidation(node: ChainNode) {
        if (node is FocusTargetNode) targetNodes.add(node) else eventNodes.add(node)
        if (!invalidationScheduled) {
            invalidationScheduled = true
            // Hands over a reference to invalidateNodes, so the callback's owner decides when that
            // run happens.
            onRequestApplyChanges(ViewModelActionFunction(0, this, NodeScope::class.java, "invalidateNodes", "invalidateNodes()V", 0, 0))
        }
    }
}

/** The focus-event dispatcher whose onDispatchEventsCompleted [ViewModelEventHandler] binds. */
object FocusEventDispatcher
