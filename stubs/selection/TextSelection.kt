// Stands in for the UI toolkit's text-field selection manager (value, clipboard, selection mode, handles, toolbar) and its menu-item callback.
package selection

import composestate.MutableValueState

/** A field's layout state: [layoutResult] is null until the text is laid out. */
class FieldState(@JvmField val layout: Any?) {
    fun layoutResult() = layout
}

/** How the selection handles show. */
enum class HandleMode { None, Selection }

class ItemHolder(@JvmField var value: a1.y_2) {
    @JvmField var enabled = true
    @JvmField var state: FieldState? = null
    @JvmField val editable = MutableValueState(true)
    @JvmField var clipboard: Any? = null
    @JvmField val requested = ArrayList<Int>()

    fun currentValue() = value

    fun isEnabled() = enabled

    @JvmField var dragging = false
    @JvmField var selecting = false
    @JvmField var handlesShown = false
    @JvmField var startShown = false
    @JvmField var toolbarShown = false
    @JvmField var handleMode = HandleMode.None

    fun showStart() { startShown = true }
    fun setSelecting(selecting: Boolean) { this.selecting = selecting; if (selecting) handleMode = HandleMode.Selection }
    fun setHandlesShown(shown: Boolean) { handlesShown = shown }
    fun hideHandles() { handlesShown = false }
    fun setHandleMode(mode: HandleMode) { handleMode = mode; if (mode == HandleMode.None) selecting = false }

    /** The floating toolbar shows while there is a selection or handles. */
    fun refresh() { toolbarShown = selecting || handlesShown }

    fun dismiss() {
        selecting = false
        handlesShown = false
        startShown = false
        toolbarShown = false
        handleMode = HandleMode.None
    }

    /** Collapses the selection: at the text offset [position] when given, else at the selection's end. */
    fun updateSelection(position: Any?) {
        val at = (position as Int?) ?: V0.N_2.d(value.b)
        value = a1.y_2(value.a, (at.toLong() shl 32) or at.toLong())
    }
}

/** A text-menu item's action ([kind]: 0 cut, 1 copy, 2 paste, 3 select all); kept in the manager's [ItemHolder.requested]. */
class RequestCallback(@JvmField val menuState: Any?, @JvmField val manager: ItemHolder, @JvmField val kind: Int) : () -> Unit {
    /**
     * This only records kind. The toolkit's menu item would cut, copy, paste or select all through
     * the manager.
     */
    override fun invoke() {
        manager.requested.add(kind)
    }
}
