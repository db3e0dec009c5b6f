// Stands in for the UI toolkit's text-field state: the selection mode of its handles, the keyboard, a position provider, a click action.
package textfield

enum class SelectionMode { None, Selection, Cursor }

class SelectionState(@JvmField var mode: SelectionMode, @JvmField val keyboardController: Any?) {
    fun handleState() = mode
}

class ActionHolder(@JvmField val positionProvider: Any?)

/** A semantics click: runs [action] and tells that it was handled. */
class ClickActionLambda(@JvmField val action: Function0<*>, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
