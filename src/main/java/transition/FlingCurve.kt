/*
 * Computes a fling easing curve: interpolate clamps progress to 0..1 and returns the share of
 * distance covered and its slope, both shaped by decayRatio.
 */
package transition

import kotlin.math.pow

/** Another name of the enter/exit phases. */
typealias VisibilityPhase = TransitionState

/** The fling curve's exponent: a fling covers 1 - (1 - t)^ratio of its distance at progress t (2: the speed falls evenly). */
object DecayConstants {
    @JvmField val decayRatio = 2.0
}

/** The fling curve at a progress from 0 to 1. */
object SpringPhysics {
    /** [value]: the share of the distance covered; [velocity]: its slope (distance per whole duration). */
    class CurvePoint(@JvmField val value: Float, @JvmField val velocity: Float)

    @JvmStatic
    fun interpolate(progress: Float): CurvePoint {
        val left = 1.0 - progress.coerceIn(0f, 1f)
        val ratio = DecayConstants.decayRatio
        /**
         * At progress 0.5 with ratio 2, left is 0.5, so value is 1 - 0.25 = 0.75 and velocity is 2
         * × 0.5 = 1.
         */
        return CurvePoint((1.0 - left.pow(ratio)).toFloat(), (ratio * left.pow(ratio - 1.0)).toFloat())
    }
}
