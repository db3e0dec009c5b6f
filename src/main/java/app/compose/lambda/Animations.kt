/*
 * Animates values by turning them into float vectors, interpolating those vectors over time and
 * turning the result back. ConverterKeys holds one converter per value type, and packs the
 * two-dimensional types into a Long. A ValueTransform makes an OffsetStrategy, which gives the
 * value and velocity at a play time. AnimatedValue drives a strategy in 16 ms steps and yields
 * after each, so the latest value can be read between frames. The rest are small supporting types:
 * a decay context, a timed-animation interface and a hash combiner.
 */
package app.compose.lambda

import composestate.MutableValueState
import geometry.OffsetValue
import kotlinx.coroutines.yield
import kotlin.math.roundToInt

/** An animated value as floats, one a dimension. */
class AnimationVector(vararg values: Float) {
    private val values = values

    /**
     * The count is fixed when the vector is built; setValue writes into the same array in place.
     */
    fun getDimensions() = values.size

    fun getValue(index: Int) = values[index]

    fun setValue(value: Float, index: Int) {
        values[index] = value
    }
}

typealias ValueVector = AnimationVector

object VectorUtils {
    @JvmStatic
    fun createZeroVector(like: AnimationVector) = AnimationVector(*FloatArray(like.getDimensions()))

    @JvmStatic
    fun copyVector(vector: AnimationVector) = AnimationVector(*FloatArray(vector.getDimensions()) { vector.getValue(it) })
}

/** Turns a value into its animation vector and back. */
class ValueConverter(@JvmField val toVector: (Any?) -> AnimationVector, @JvmField val fromVector: (AnimationVector) -> Any?)

typealias ValueVectorConverter = ValueConverter

/** The converters of the toolkit's value types; each is also its type's key. */
object ConverterKeys {
    /**
     * The value is read through Number, so Int and Float inputs both work; for intKey a result of
     * 2.6 comes back as 3 through roundToInt.
     */
    private fun one(from: (Float) -> Any) = ValueConverter({ AnimationVector((it as Number).toFloat()) }, { from(it.getValue(0)) })

    /** Two floats packed in a Long, as [pack] packs them. */
    private fun two(pack: (Float, Float) -> Long, x: (Long) -> Float, y: (Long) -> Float) =
        ValueConverter({ AnimationVector(x(it as Long), y(it)) }, { pack(it.getValue(0), it.getValue(1)) })

    /**
     * Splits with the r0.b_2 readers and packs back with g5.d_2.d, for the float-pair types.
     */
    private fun floats() = two({ x, y -> g5.d_2.d(x, y) }, { r0.b_2.d(it) }, { r0.b_2.e(it) })

    /**
     * Rounds each float before packing, so an integer offset or size lands on whole values;
     * example: 2.5 packs as 3 and -1.4 as -1.
     */
    private fun ints() = two({ x, y -> OffsetValue.pack(x.roundToInt(), y.roundToInt()) }, { OffsetValue.x(it).toFloat() }, { OffsetValue.y(it).toFloat() })

    @JvmField val intKey = one { it.roundToInt() }
    @JvmField val floatKey = one { it }
    /**
     * A separate instance from floatKey even though both behave alike; the class has no equals of
     * its own, so keys compare by identity.
     */
    @JvmField val dpKey = one { it }
    @JvmField val intOffsetKey = ints()
    @JvmField val intSizeKey = ints()
    @JvmField val offsetKey = floats()
    @JvmField val sizeKey = floats()
    @JvmField val dpOffsetKey = floats()
    /**
     * Four dimensions in a, b, c, d order, rebuilt in that same order.
     */
    @JvmField val rectKey = ValueConverter(
        { (it as r0.c_2).run { AnimationVector(a, b, c, d) } },
        { r0.c_2(it.getValue(0), it.getValue(1), it.getValue(2), it.getValue(3)) }
    )
}

/** An animation spec: makes the strategy that animates vectors of a converter's type. */
interface ValueTransform {
    /**
     * animateTo calls this once per run, passing the animated value's converter.
     */
    fun createStrategy(converter: ValueConverter): OffsetStrategy
}

/** A vectorized animation: its duration, and its velocity and value at a play time. */
interface OffsetStrategy {
    val isFixed: Boolean

    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long

    fun getVelocityAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun getValueAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}

/** A spec of a fixed [durationNanos] in which each dimension moves at an even pace. */
open class FiniteValueTransform(@JvmField val durationNanos: Long) : ValueTransform {
    /**
     * Each call makes a new strategy that captures durationNanos.
     */
    override fun createStrategy(converter: ValueConverter): OffsetStrategy = object : OffsetStrategy {
        override val isFixed get() = true

        // The vectors have no effect: the duration stays the spec's, whatever the distance.
        override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) = durationNanos

        // Builds a vector with initialValue's dimension count, filling slot i with value(i).
        private fun each(initialValue: AnimationVector, value: (Int) -> Float) =
            AnimationVector(*FloatArray(initialValue.getDimensions(), value))

        // Velocity per second is constant while the animation runs and zero from durationNanos on;
        // example: 0 to 100 over 500 ms gives 100 × 1e9 / 5e8 = 200.
        override fun getVelocityAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) =
            each(initialValue) { if (playTimeNanos < durationNanos) (targetValue.getValue(it) - initialValue.getValue(it)) * 1e9f / durationNanos else 0f }

        override fun getValueAt(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
            // The fraction is clamped to 0..1, and a zero or negative duration jumps straight to
            // the target; example: 300 ms into a 1200 ms spec gives 0.25.
            val fraction = if (durationNanos > 0) (playTimeNanos.toFloat() / durationNanos).coerceIn(0f, 1f) else 1f
            // Linear in each dimension: 10 to 30 at fraction 0.25 gives 10 + 20 × 0.25 = 15.
            return each(initialValue) { initialValue.getValue(it) + (targetValue.getValue(it) - initialValue.getValue(it)) * fraction }
        }
    }
}

/** A value that animates to its [targetState] frame by frame (16 ms a frame), along a spec's strategy. */
class AnimatedValue(initial: Any?, @JvmField val converter: ValueConverter) {
    /**
     * Holds the target as soon as animateTo starts, before any frame is produced.
     */
    @JvmField val targetState = MutableValueState(initial)
    /**
     * The frame value itself is a plain field, not observable state; it is read through
     * currentValue.
     */
    private var value = initial

    fun currentValue() = value

    suspend fun animateTo(target: Any?, spec: ValueTransform) {
        targetState.value = target
        val strategy = spec.createStrategy(converter)
        // Starts from wherever value was left, so after a run cancelled partway the next one
        // begins at that frame, not at the old start.
        val from = converter.toVector(value)
        val to = converter.toVector(target)
        // Velocity starts at zero on every run; nothing is carried over from an earlier run.
        val velocity = VectorUtils.createZeroVector(from)
        val duration = strategy.getDurationNanos(from, to, velocity)
        var time = 0L
        // A do-while runs at least once, so a zero duration still sets value to the target in a
        // single frame.
        do {
            // Steps 16 ms at a time and clamps to the duration, so the last frame lands exactly on
            // it; example: 40 ms gives frames at 16, 32 and 40.
            time = minOf(time + 16_000_000L, duration)
            value = converter.fromVector(strategy.getValueAt(time, from, to, velocity))
            // yield lets other coroutines run and throws if this one was cancelled, which stops
            // the animation at its last frame.
            yield()
        } while (time < duration)
    }
}

/** What a decay animation decays with. */
class AnimationDecayContext(@JvmField val decaySpec: fling.FlingConfig)

/** An animation of a fixed length: its value and velocity at a play time. */
interface TimedAnimation {
    fun isInfinite(): Boolean

    fun getDurationNanos(): Long

    fun getConverter(): ValueConverter

    fun getVelocityFromNanos(playTimeNanos: Long): AnimationVector

    fun getValueFromNanos(playTimeNanos: Long): Any?

    fun getTargetValue(): Any?

    fun isFinishedAt(playTimeNanos: Long) = playTimeNanos >= getDurationNanos()
}

/** The bounds of a range. */
typealias BoundSpec = ClosedFloatingPointRange<Float>

object Hashing {
    // Example: seed 7, value 3 and factor 31 give 7 × 31 + 3 = 220; overflow wraps as Int
    // arithmetic does.
    @JvmStatic
    fun combineHash(seed: Int, value: Int, factor: Int) = seed * factor + value
}
