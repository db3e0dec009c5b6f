// Stands in for the UI toolkit's text-field selection manager and its menu-item callback.
package selection

import composestate.MutableValueState

/** A field's layout state: [layoutResult] is null until the text is laid out. */
class FieldState(@JvmField val layout: Any?) {
    fun layoutResult() = layout
}

class ItemHolder(@JvmField var value: a1.y_2) {
    @JvmField var enabled = true
    @JvmField var state: FieldState? = null
    @JvmField val editable = MutableValueState(true)
    @JvmField var clipboard: Any? = null
    @JvmField val requested = ArrayList<Int>()

    fun currentValue() = value

    fun isEnabled() = enabled

    /** Collapses the selection: at the text offset [position] when given, else at the selection's end. */
    fun updateSelection(position: Any?) {
        val at = (position as Int?) ?: V0.N_2.d(value.b)
        value = a1.y_2(value.a, (at.toLong() shl 32) or at.toLong())
    }
}

/** A text-menu item's action ([kind]: 0 cut, 1 copy, 2 paste, 3 select all); kept in the manager's [ItemHolder.requested]. */
class RequestCallback(@JvmField val menuState: Any?, @JvmField val manager: ItemHolder, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        manager.requested.add(kind)
    }
}
