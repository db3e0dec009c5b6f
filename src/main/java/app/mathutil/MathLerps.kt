/*
 * Linear blends where fraction 0 gives start and 1 gives stop; lerpInt rounds half up, so blending
 * 0 to 5 at 0.5 gives 3.
 */
package app.mathutil

import kotlin.math.roundToInt

object MathLerps {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    @JvmStatic
    fun lerpInt(fraction: Float, start: Int, stop: Int): Int = start + ((stop - start) * fraction.toDouble()).roundToInt()
}
