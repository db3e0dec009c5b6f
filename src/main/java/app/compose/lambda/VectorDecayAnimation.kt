/*
 * Runs a finite decay animation over vector values. The constructor converts the start value to a
 * vector and uses the FlingConfig held in an AnimationStateStore to compute each dimension's
 * resting target and decay time, keeping the longest time as the duration. getValueFromNanos and
 * getVelocityFromNanos follow the decay until isFinishedAt reports the end. After that they return
 * the target and end velocity precomputed in the constructor. The store's target, velocity and
 * value vectors are created on first need and then reused.
 */
package app.compose.lambda

import decay.AnimationStateStore
import fling.FlingConfig
import transition.DecayConstants
import transition.SpringPhysics

class VectorDecayAnimation(
    decayContext: AnimationDecayContext,
    converter: ValueVectorConverter,
    initialValue: Any?,
    initialVelocity: ValueVector
) : TimedAnimation {

    private val state = AnimationStateStore(decayContext.decaySpec)
    private val converter = converter
    private val initialValue = initialValue
    private val initialVector = converter.toVector.invoke(initialValue)
    private val initialVelocityVector = VectorUtils.copyVector(initialVelocity)
    private val targetValue: Any?
    private val durationNanos: Long
    private val endVelocity: ValueVector

    init {
        // State store setup
        val store = state
        if (store.targetVector == null) {
            store.targetVector = VectorUtils.createZeroVector(initialVector)
        }
        val vec = store.targetVector!!
        val dims = vec.getDimensions()

        for (i in 0 until dims) {
            val target = store.targetVector!!
            val startVal = initialVector.getValue(i)
            val velVal = initialVelocity.getValue(i)

            val spec = store.holder.spec as FlingConfig
            val log = spec.logFriction(velVal)
            val ratio = DecayConstants.decayRatio
            // Distance per dimension is scale × friction × exp(ratio/(ratio−1) × log), where log
            // is logFriction of that dimension's velocity. The velocity's sign sets the direction,
            // so a zero velocity leaves the target at the start value.
            val computed = (spec.scale * spec.friction * kotlin.math.exp(ratio / (ratio - 1.0) * log)).toFloat()
            val sign = kotlin.math.sign(velVal)
            target.setValue(startVal + sign * computed, i)
        }

        // Resolve target value
        val resolvedVec = state.targetVector!!
        targetValue = converter.fromVector.invoke(resolvedVec)

        // Ensure velocity vector exists
        if (state.velocityVector == null) {
            state.velocityVector = VectorUtils.createZeroVector(initialVector)
        }

        // Compute duration
        var maxDuration = 0L
        val velVec = state.velocityVector!!
        val velDims = velVec.getDimensions()
        for (i in 0 until velDims) {
            val velVal = initialVelocity.getValue(i)
            val spec = state.holder.spec as FlingConfig
            val logVal = spec.logFriction(velVal)
            val ratio = DecayConstants.decayRatio
            // Decay time per dimension is 1000 × exp(log/(ratio−1)) milliseconds, truncated to a
            // Long and then scaled to nanoseconds. The largest value across dimensions becomes the
            // duration, so no dimension's own time exceeds it.
            val ms = (1000.0 * kotlin.math.exp(logVal / (ratio - 1.0))).toLong()
            val ns = ms * 1_000_000L
            maxDuration = kotlin.math.max(maxDuration, ns)
        }
        durationNanos = maxDuration

        // Compute end velocity
        val endVel = state.computeVelocity(durationNanos, initialVector, initialVelocity)
        endVelocity = VectorUtils.copyVector(endVel)
        val endDims = endVelocity.getDimensions()
        for (i in 0 until endDims) {
            val endVal = endVelocity.getValue(i)
            // coerceIn(-0.0f, 0.0f) clamps each component into the range -0 to 0, so the velocity
            // reported after the end is zero in every dimension.
            endVelocity.setValue(endVal.coerceIn(-0.0f, 0.0f), i)
        }
    }

    override fun isInfinite(): Boolean = false

    override fun getDurationNanos(): Long = durationNanos

    override fun getConverter(): ValueVectorConverter = converter

    override fun getVelocityFromNanos(playTimeNanos: Long): ValueVector {
        // Before the end, the velocity is recomputed from the play time; afterwards the clamped
        // end velocity is returned.
        return if (!isFinishedAt(playTimeNanos)) {
            state.computeVelocity(playTimeNanos, initialVector, initialVelocityVector)
        } else {
            endVelocity
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        return if (!isFinishedAt(playTimeNanos)) {
            val result = converter.fromVector
            val store = state
            if (store.valueVector == null) {
                store.valueVector = VectorUtils.createZeroVector(initialVector)
            }
            val vec = store.valueVector!!
            val dims = vec.getDimensions()

            for (i in 0 until dims) {
                val value = store.valueVector!!
                val startVal = initialVector.getValue(i)
                val velocity = initialVelocityVector.getValue(i)

                val spec = store.holder.spec as FlingConfig
                val fling = spec.flingInfo(velocity)

                // Progress is whole elapsed milliseconds over the fling's duration: 150 ms into a
                // 300 ms fling gives 0.5. The nanosecond-to-millisecond division truncates, and a
                // non-positive duration jumps straight to 1.
                val progress = if (fling.durationMillis > 0) {
                    (playTimeNanos / 1_000_000L).toFloat() / fling.durationMillis
                } else {
                    1.0f
                }
                val sign = kotlin.math.sign(fling.direction)
                val interpolated = SpringPhysics.interpolate(progress).value
                // Each component moves away from its start by the fling magnitude, signed by the
                // fling direction and scaled by SpringPhysics.interpolate(progress).
                value.setValue(startVal + fling.magnitude * sign * interpolated, i)
            }

            val arg = store.valueVector!!
            result.invoke(arg)
        } else {
            // Once finished, the value is the target converted back in the constructor rather than
            // a fresh computation.
            targetValue
        }
    }

    override fun getTargetValue(): Any? = targetValue
}
