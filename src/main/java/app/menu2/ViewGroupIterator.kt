package app.menu2

import android.view.View
import android.view.ViewGroup

/**
 * An iterator that iterates through the children of a `ViewGroup`.
 *
 * This iterator is mutable and will modify the underlying `ViewGroup`
 * as it is modified.
 */
class ViewGroupIterator(
    private val group: ViewGroup,
) : MutableIterator<View> {
    /**
     * Position of the next child to return. remove() steps it back by one.
     */
    private var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        // A null child is reported as IndexOutOfBoundsException, as the iterator contract
        // requires.
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Must follow next(). After removal the later children shift down one slot, so stepping
        // back keeps the next call on the child that moved into this slot.
        group.removeViewAt(--index)
    }
}
