/*
 * Starts an AnimationState at the packed offset (30, -12) with its state set to true, runs
 * ResetStateEffect.doWork, and checks the result is at rest: animated value and target both zero,
 * offset zero, state false.
 */
package app.sync

import geometry.OffsetValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ResetStateEffectTest {
    @Test
    fun doWorkPutsOwnerAtRest() = runBlocking {
        val owner = AnimationState(OffsetValue.pack(30, -12), true)
        ResetStateEffect(owner).doWork()
        assertEquals(OffsetValue(0L), owner.offsetAnimation.value)
        assertEquals(OffsetValue(0L), owner.offsetAnimation.targetValue)
        assertEquals(0L, owner.offset)
        assertFalse(owner.state)
    }
}
