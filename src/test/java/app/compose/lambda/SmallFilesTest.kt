/*
 * Tests small animation and state helpers, one behaviour per test: default thresholds looked up by
 * converter key, equality of float pairs, a delay wrapped around a linear transform, a run to a
 * new target with an end listener, a clamping state update, the two-phase exit check, and a decay
 * traced at fixed instants. Each test gathers its results into one list so that a single
 * assertEquals compares them in order.
 */
package app.compose.lambda

import app.compose.MutableState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import transition.VisibilityPhase.*

class SmallFilesTest {
    private fun vec(vararg values: Float) = AnimationVector(*values)

    @Test
    fun defaultFloatsGoByConverterKey() {
        val keys = ConverterKeys.run { listOf(intKey, intSizeKey, floatKey, rectKey, dpOffsetKey) }
        // The map's size is appended after the looked-up values, so the same comparison also pins
        // the map at nine entries. A key missing from the map would show up as null.
        assertEquals(listOf(1f, 1f, 0.01f, 0.5f, 0.1f, 9), keys.map { DefaultFloatMap.defaultFloats[it] } + DefaultFloatMap.defaultFloats.size)
    }

    @Test
    fun pairsAreEqualByFactorAndRangeAlsoWithoutAFactor() {
        assertEquals(FloatPair(null, 0f..1f).hashCode(), FloatPair(null, 0f..1f).hashCode())
        // A null factor still hashes consistently. The same 0.5 factor over a different range is
        // unequal.
        assertEquals(listOf(true, false), listOf(FloatPair(null, 0f..1f) == FloatPair(null, 0f..1f), FloatPair(0.5f, 0f..1f) == FloatPair(0.5f, 0f..2f)))
    }

    @Test
    fun offsetPolicyDelaysItsDelegate() {
        val linear = FiniteValueTransform(100)
        val strategy = OffsetPolicy(linear, 50).createStrategy(ConverterKeys.floatKey)
        val (from, to, velocity) = listOf(vec(0f), vec(10f), vec(7f))
        // The duration is the delegate's 100 plus the 50 offset. At 25 the delay still holds the
        // start value 0 and the initial velocity 7. At 100 the delegate is 50 into its 100,
        // halfway to 10, so 5. At 150 it ends at 10. The velocity, 10 over 100 nanoseconds, is 1e8
        // per second.
        assertEquals(listOf(150L, 0f, 5f, 10f, 7f, 1e8f), listOf(strategy.getDurationNanos(from, to, velocity)) +
            listOf(25L, 100L, 150L).map { strategy.getValueAt(it, from, to, velocity).getValue(0) } + listOf(25L, 100L).map { strategy.getVelocityAt(it, from, to, velocity).getValue(0) })
        assertEquals(listOf(true, true, false, false), listOf(strategy.isFixed, OffsetPolicy(linear, 50) == OffsetPolicy(linear, 50),
            OffsetPolicy(linear, 50) == OffsetPolicy(linear, 60), OffsetDelegate(strategy, 5) == OffsetDelegate(strategy, 6)))
    }

    @Test
    fun animationRunsToANewTargetThenTellsTheListener() = runBlocking {
        val heard = ArrayList<Any?>()
        val value = AnimatedValue(0f, ConverterKeys.floatKey)
        val spec = MutableState(OffsetPolicy(FiniteValueTransform(40_000_000), 10_000_000))
        // The second run targets the 8 already reached, so the listener is not told again and
        // hears a single 8.
        repeat(2) { animateToTarget(8f, value, spec, MutableState({ v: Any? -> heard.add(v) }))(this) }
        assertEquals(listOf<Any?>(8f), heard)
    }

    @Test
    fun stateUpdateWritesAndFlagsOnlyAChangedValue() {
        val binding = StateBinding(MutableState(6))
        val holder = StateBinding(MutableState(null))
        val told = ArrayList<Any?>()
        val changed = kotlin.jvm.internal.Ref.BooleanRef()
        val update = StateUpdateLambda(StateUpdater(binding) { minOf(it as Int, 4) }, holder, { told.add(it) }, changed)
        val scopes = List(2) { ComposeState(MutableState(null)) }
        update(scopes[0])
        // On the first pass, 6 clamped by minOf to 4 is written to the binding and copied into
        // holder, and both the scope and the shared ref are flagged.
        assertEquals(listOf(4, 4, true, true), listOf(binding.state.value, holder.state.value, scopes[0].changed, changed.element))
        changed.element = false
        update(scopes[1])
        // On the second pass 4 clamps to 4, which is unchanged, so neither flag is set, yet the
        // callback still ran once per pass.
        assertEquals(listOf(false, false, 2), listOf(scopes[1].changed, changed.element, told.size))
    }

    @Test
    fun exitIsFinishedOnlyWhenBothPhasesArePostExit() {
        val node = NavigationNode(Visible).apply { transitionState.value = PostExit }
        val finished = { TransitionExitLambda(node, 1)() }
        // Kind 1 is false while current is still Visible; kind 0 returns the transition state
        // itself.
        assertEquals(listOf(false, PostExit), listOf(finished(), TransitionExitLambda(node, 0)()))
        node.current = PostExit
        assertEquals(true, finished())
    }

    @Test
    fun decaySlowsEachDimensionToItsTarget() {
        val decay = VectorDecayAnimation(AnimationDecayContext(fling.FlingConfig(0.5f, 1000f)), ConverterKeys.offsetKey, g5.d_2.d(10f, 10f), vec(1000f, -1000f))
        val target = g5.d_2.d(510f, -490f)
        val velocity = decay.getVelocityFromNanos(500_000_000)
        // Starting at 10 with velocity 1000 and reaching 510 in one second fits a constant
        // deceleration of 1000 per second squared. At half a second it has moved 500 − 125 = 375,
        // reaching 385, and has slowed to 500. Past the end it stays at the target with zero
        // velocity.
        assertEquals(listOf(1_000_000_000L, target, false, g5.d_2.d(385f, -365f), 500f, -500f, target, 0f), listOf(decay.getDurationNanos(), decay.getTargetValue(),
            decay.isInfinite(), decay.getValueFromNanos(500_000_000), velocity.getValue(0), velocity.getValue(1), decay.getValueFromNanos(2_000_000_000),
            decay.getVelocityFromNanos(2_000_000_000).getValue(0)))
    }
}
