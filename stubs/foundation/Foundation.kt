// Stands in for the UI toolkit's text foundation: a scope's callback and the selection handler that a pointer drives.
package foundation

/** A compiled callback of outside code that carries its [scope]. */
class ScopeCallback(@JvmField val scope: Any?, @JvmField val kind: Int)

/** Moves the selection of [manager]'s text; each update is kept in [updates]. */
class SelectionHandler(@JvmField val manager: Any?) {
    @JvmField val updates = ArrayList<List<Any?>>()

    fun updateSelectionAt(value: Any?, position: Long, isStartHandle: Boolean, session: Any?) {
        updates.add(listOf(value, position, isStartHandle, session))
    }
}
