// Stands in for the UI toolkit's velocity tracker (invented velocity.* names): keeps the positions of the changes it is given.
package velocity

class VelocityRecorder {
    @JvmField val positions = ArrayList<Long>()
}

object VelocityTracking {
    fun addChange(recorder: VelocityRecorder, change: pointer.PointerChange) {
        recorder.positions.add(change.c)
    }
}
