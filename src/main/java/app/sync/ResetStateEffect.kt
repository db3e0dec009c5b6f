/*
 * Snaps the offset animation to zero first, then resets the stored offset and the state flag.
 */
package app.sync

import geometry.OffsetValue

class ResetStateEffect(
    val owner: AnimationState,
) {
    suspend fun doWork() {
        owner.offsetAnimation.snapTo(OffsetValue(0L))
        owner.updateOffset(0L)
        owner.updateState(false)
    }
}
