// Stands in for the UI toolkit's velocity values under another name (invented geometry.VelocityValues).
package geometry

/** A velocity: x and y (pixels a second) as float bits packed in a Long, x high. */
object VelocityValues {
    @JvmStatic fun x(velocity: Long) = r0.b_2.d(velocity)

    @JvmStatic fun y(velocity: Long) = r0.b_2.e(velocity)

    @JvmStatic fun asString(velocity: Long) = "(" + x(velocity) + ", " + y(velocity) + ") px/sec"
}
