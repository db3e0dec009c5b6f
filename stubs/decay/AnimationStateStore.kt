// Stands in for the UI toolkit's vectorized decay state (invented decay.* names): the vectors a decay fills and its fling velocity.
package decay

import app.compose.lambda.AnimationVector
import app.compose.lambda.VectorUtils
import fling.FlingConfig
import transition.SpringPhysics

/** Holds a decay's [spec]. */
class SpecHolder(@JvmField val spec: Any?)

class AnimationStateStore(spec: Any?) {
    @JvmField val holder = SpecHolder(spec)
    @JvmField var targetVector: AnimationVector? = null
    @JvmField var velocityVector: AnimationVector? = null
    @JvmField var valueVector: AnimationVector? = null

    /** The velocity (pixels a second), at [playTimeNanos], of each dimension's fling from [initialVelocity]. */
    fun computeVelocity(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val velocity = velocityVector ?: VectorUtils.createZeroVector(initialValue).also { velocityVector = it }
        for (i in 0 until velocity.getDimensions()) {
            val fling = (holder.spec as FlingConfig).flingInfo(initialVelocity.getValue(i))
            val millis = fling.durationMillis
            val slope = if (millis > 0) SpringPhysics.interpolate(playTimeNanos / 1e6f / millis).velocity else 0f
            velocity.setValue(if (millis > 0) fling.direction * fling.magnitude * slope * 1000f / millis else 0f, i)
        }
        return velocity
    }
}
