/*
 * Wraps another animation strategy and delays it by a fixed offset in nanoseconds. The total
 * duration grows by the offset, and until play time reaches the offset the initial value and
 * velocity are returned unchanged. After that, the delegate is queried with the play time shifted
 * back: offset 100 and play time 250 reach it as 150. Equality and the hash code combine both
 * fields.
 */
package app.compose.lambda

@Suppress("GetterOnBuilder")
class OffsetDelegate(
    val delegate: OffsetStrategy,
    val offset: Long
) : OffsetStrategy {

    override val isFixed: Boolean
        get() = delegate.isFixed

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + offset
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OffsetDelegate) return false
        return other.offset == offset && other.delegate == delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode() * 31 + offset.hashCode()
    }

    override fun getVelocityAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // At a play time exactly equal to the offset, the delegate is queried at time 0.
        if (playTimeNanos < offset) {
            return initialVelocity
        }
        val updatedPlayTime = playTimeNanos - offset
        return delegate.getVelocityAt(
            updatedPlayTime,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun getValueAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (playTimeNanos < offset) {
            return initialValue
        }
        val updatedPlayTime = playTimeNanos - offset
        return delegate.getValueAt(
            updatedPlayTime,
            initialValue,
            targetValue,
            initialVelocity
        )
    }
}
