// Stands in for the UI toolkit's fling calculator (invented fling.* name): how far and how long a start velocity carries on the fling curve.
package fling

import transition.DecayConstants
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/**
 * A fling slowed by [friction], [scale] pixels a unit: it stops after T = exp(logFriction(v) / (ratio - 1)) seconds,
 * scale * friction * T^ratio pixels away, so that its start speed is v.
 */
class FlingConfig(@JvmField val friction: Float, @JvmField val scale: Float) {
    /** A fling of [magnitude] pixels in [direction] (the velocity's sign) that lasts [durationMillis] milliseconds. */
    class FlingInfo(@JvmField val durationMillis: Long, @JvmField val direction: Float, @JvmField val magnitude: Float)

    fun logFriction(velocity: Float): Double = ln(abs(velocity) / (DecayConstants.decayRatio * friction * scale))

    fun flingInfo(velocity: Float): FlingInfo {
        val log = logFriction(velocity)
        val ratio = DecayConstants.decayRatio
        return FlingInfo((1000.0 * exp(log / (ratio - 1.0))).toLong(), sign(velocity), (scale * friction * exp(ratio / (ratio - 1.0) * log)).toFloat())
    }
}
