// Stands in for the UI toolkit's drag and scroll gesture parts (invented gestures.* names): draggable nodes and drag ends, scrolling with overscroll, request tracking.
package gestures

enum class Axis { Vertical, Horizontal }

/** The end of a drag at a packed [velocity]. */
data class DragStopped(@JvmField val velocity: Long)

class DraggableNode(@JvmField val orientation: Axis, @JvmField val reverseDirection: Boolean)

/** The drag delta gathered while nobody took it. */
class DeltaAccumulator {
    @JvmField var pending = 0f
}

class TrackedRequest

class RequestTracker {
    @JvmField val requests = ArrayList<TrackedRequest>()
}

/** A scroll position from 0 to [max]. */
class ScrollableState(@JvmField var value: Float, @JvmField val max: Float) {
    fun canScrollForward() = value < max

    fun canScrollBackward() = value > 0

    /** Scrolls as far as the bounds let it; returns the part of [delta] used. */
    fun scrollBy(delta: Float): Float {
        val next = (value + delta).coerceIn(0f, max)
        return (next - value).also { value = next }
    }
}

/** An overscroll effect: keeps the packed offset that a scroll left unused. */
class Overscroll {
    @JvmField var overscrolled = 0L

    fun applyToScroll(delta: Long, source: Int, performScroll: (Long) -> Long): Long {
        // Unlike a real overscroll effect, this draws nothing and takes no part of delta before
        // the scroll; it only keeps the leftover.
        val used = performScroll(delta)
        overscrolled = r0.b_2.f(delta, used)
        return used
    }
}

/** Scrolls [scrollableState] along [orientation] by packed offsets; [nestedScrollSource] the source of the scroll under way. */
class ScrollingLogic(@JvmField val orientation: Axis, @JvmField val scrollableState: ScrollableState, @JvmField val overscroll: Overscroll?) {
    @JvmField var nestedScrollSource = 0
    @JvmField val outerScope = this
    @JvmField val performScroll: (Long) -> Long = { delta ->
        val along = if (orientation == Axis.Horizontal) r0.b_2.d(delta) else r0.b_2.e(delta)
        val used = scrollableState.scrollBy(along)
        if (orientation == Axis.Horizontal) g5.d_2.d(used, 0f) else g5.d_2.d(0f, used)
    }

    companion object {
        @JvmStatic
        fun dispatchScroll(logic: ScrollingLogic, scope: Any?, delta: Long, source: Int) = logic.performScroll(delta)
    }
}

class ScrollDragScope(@JvmField val logic: ScrollingLogic)
