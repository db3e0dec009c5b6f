// Stands in for the UI toolkit's layout node (ComposeUiNode) and its owner: its factory and the setters a layout emit applies.
package K0

/** A layout node as the composer records it. */
class UiNode {
    @JvmField var modifier: Any? = null
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var compositeKeyHash: Int = 0
    /** The owner, once the node is attached. */
    @JvmField var C: Owner? = null

    fun isAttached() = C != null
}

/** The view that owns attached nodes; it makes the handler of embedded views on first need. */
class Owner {
    @JvmField var viewsHandler: Any? = null

    fun `getAndroidViewsHandler$ui_release`() = viewsHandler ?: Any().also { viewsHandler = it }

    /** Runs blocks and keeps, for each scope, what to call when a state read in it changes. */
    class SnapshotObserver {
        @JvmField val observed = HashMap<Any, (Any) -> Unit>()

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) {
            // This stub only stores onChanged and never calls it, whereas the toolkit's observer
            // calls it when a state read inside block later changes.
            observed[scope] = onChanged as (Any) -> Unit
            block()
        }
    }

    @JvmField val snapshotObserver = SnapshotObserver()
}

/** The node factory [b] and the setters of the modifier [c], locals [d], measure policy [e] and key hash [f]. */
object j_2 {
    @JvmField val b: () -> Any? = { UiNode() }
    @JvmField val c: (Any?, Any?) -> Unit = { node, value -> (node as UiNode).modifier = value }
    @JvmField val d: (Any?, Any?) -> Unit = { node, value -> (node as UiNode).locals = value }
    @JvmField val e: (Any?, Any?) -> Unit = { node, value -> (node as UiNode).measurePolicy = value }
    @JvmField val f: (Any?, Any?) -> Unit = { node, value -> (node as UiNode).compositeKeyHash = value as Int }
    @JvmField val constructor = b
    @JvmField val nodeFactory = b
    @JvmField val factory = b
    @JvmField val setCompositionLocals = d
    @JvmField val setLocalMap = d
    @JvmField val setLocals = d
    @JvmField val setMeasurePolicy = e
    @JvmField val setCompositeKeyHash = f
    @JvmField val setKeyHash = f
}

/** A compiled side effect: sets [window]'s status-bar colour to the packed [color]. */
class Y_2(@JvmField val window: android.view.Window?, @JvmField val view: android.view.View, @JvmField val color: Long, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        window?.statusBarColor = (color ushr 32).toInt()
    }
}
