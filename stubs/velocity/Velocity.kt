// Stands in for the UI toolkit's velocity tracker (invented velocity.* names): the positions of a gesture's changes over time, and their least-squares velocity.
package velocity

/** A position on one axis at [time] (ms). */
class VelocitySample(@JvmField val time: Long, @JvmField val position: Float)

/** One axis: the last samples of a gesture, in a ring from [sampleIndex]. */
class AxisVelocityTracker {
    @JvmField val samples = arrayOfNulls<VelocitySample>(20)
    @JvmField var sampleIndex = 0

    fun add(time: Long, position: Float) {
        samples[sampleIndex] = VelocitySample(time, position)
        sampleIndex = (sampleIndex + 1) % samples.size
    }

    /** The slope (pixels a second) of the line that fits the samples best, within ±[maximumVelocity]; 0 below two times. */
    fun calculateVelocity(maximumVelocity: Float): Float {
        // Fits every sample kept, however old, unlike the toolkit's tracker, which ignores samples
        // over 100 ms older than the newest.
        val points = samples.filterNotNull()
        val meanTime = points.sumOf { it.time.toDouble() } / points.size
        val meanPosition = points.sumOf { it.position.toDouble() } / points.size
        val spread = points.sumOf { (it.time - meanTime) * (it.time - meanTime) }
        if (points.size < 2 || spread == 0.0) return 0f
        val slope = points.sumOf { (it.time - meanTime) * (it.position - meanPosition) } / spread
        return (slope * 1000).toFloat().coerceIn(-maximumVelocity, maximumVelocity)
    }
}

class PlanarVelocityTracker {
    @JvmField val horizontal = AxisVelocityTracker()
    @JvmField val vertical = AxisVelocityTracker()
    @JvmField var lastEventTime = 0L
}

object VelocityTrackers {
    /** Adds the change's position at its time. */
    @JvmStatic
    fun addChange(tracker: PlanarVelocityTracker, change: pointer.PointerChange) {
        // Adds only the current position, unlike the toolkit, which adds history and resets on a
        // pointer down.
        tracker.lastEventTime = change.uptime
        tracker.horizontal.add(change.uptime, r0.b_2.d(change.c))
        tracker.vertical.add(change.uptime, r0.b_2.e(change.c))
    }
}
