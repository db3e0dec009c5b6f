// Stands in for the UI toolkit's focus (obfuscated q0 names): a focus requester and the focus manager, with no focus tree behind them.
package q0

/** A focus requester; [b] asks for focus. */
open class t_2 {
    @JvmField var focusRequested = false

    fun b() {
        focusRequested = true
    }

    fun requestFocus() = b()
}

/** The focus manager: clears focus, and moves it by direction (numbered as the toolkit numbers them). */
open class k_2 {
    /** The root focus node, where a search ends. */
    @JvmField var c: Any? = null
    @JvmField var focusCleared = false
    @JvmField val moves = ArrayList<Int>()

    fun clearFocus(force: Boolean) {
        focusCleared = true
    }

    fun b(force: Boolean) = clearFocus(force)

    /** Records the move; there is nothing to move focus to here. */
    fun moveFocus(direction: Int): Boolean {
        moves.add(direction)
        return false
    }

    companion object {
        fun clearFocus(manager: k_2) = manager.clearFocus(false)
    }
}

/** The focus manager under its implementation's name. */
typealias m = k_2
