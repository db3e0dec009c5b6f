/*
 * A single-argument function that is applied to a TransitionState and returns a packed size or a
 * packed offset, depending on kind. The size path starts from fullSize and, for enter or exit
 * states, runs it through that side's changeSize function. The offset path can be nonzero only for
 * the exit state. It applies only when the from and to alignments both exist and differ, and then
 * gives the distance between where each alignment places the exit-sized content inside fullSize.
 */
package transition

import geometry.Direction
import geometry.OffsetValue
import geometry.SizeValue
import kotlin.jvm.internal.Lambda

// kind 0 maps a state to the animated size, any other kind to the alignment offset.
class TransitionOffsetLambda(
    @JvmField val transition: TransitionData,
    @JvmField val fullSize: Long,
    @JvmField val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * obj must be a TransitionState; any other type fails the cast with a ClassCastException.
     */
    override fun invoke(obj: Any?): Any {
        when (this.kind) {
            0 -> {
                val state = obj as TransitionState
                val transition = this.transition
                var size = this.fullSize
                // Ordinal 0 applies the enter size change and 2 the exit one. Ordinal 1 keeps
                // fullSize. A missing changeSize also leaves fullSize unchanged.
                when (state.ordinal) {
                    0 -> {
                        val changeSize = transition.enter.data.changeSize
                        if (changeSize != null) {
                            // changeSize maps the full size to the size for this state, and
                            // packedValue turns the result back into the raw Long that SizeValue
                            // wraps.
                            size = changeSize.size.invoke(SizeValue(size)).packedValue
                        }
                    }
                    1 -> {
                    }
                    2 -> {
                        val changeSize = transition.exit.data.changeSize
                        if (changeSize != null) {
                            size = changeSize.size.invoke(SizeValue(size)).packedValue
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return SizeValue(size)
            }
            else -> {
                val state = obj as TransitionState
                val transition = this.transition
                val offset: Long
                // toAlignment() is called again for each test, so the later non-null assertion
                // depends on it returning a non-null value on every call.
                if (transition.fromAlignment != null && transition.toAlignment() != null && transition.fromAlignment != transition.toAlignment()) {
                    when (state.ordinal) {
                        // Before exit begins, content stays where the source alignment puts it, so
                        // the offset is zero.
                        0, 1 -> offset = 0L
                        2 -> {
                            val changeSize = transition.exit.data.changeSize
                            if (changeSize != null) {
                                val size = this.fullSize
                                val endSize = changeSize.size.invoke(SizeValue(size)).packedValue
                                val target = transition.toAlignment()!!
                                val direction = Direction.Ltr
                                // Both alignments place content of endSize within the container of
                                // fullSize, laid out left to right; their difference is the shift
                                // needed at the end of the exit.
                                val targetOffset = target.align(size, endSize, direction)
                                val current = transition.fromAlignment!!
                                offset = OffsetValue.subtract(targetOffset, current.align(size, endSize, direction))
                            } else {
                                offset = 0L
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    offset = 0L
                }
                return OffsetValue(offset)
            }
        }
    }
}
