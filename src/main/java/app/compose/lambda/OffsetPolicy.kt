package app.compose.lambda

/**
 * A transform that delegates to [delegate] and delays the strategy it creates by a constant [offset].
 */
class OffsetPolicy(val delegate: FiniteValueTransform, val offset: Long) : ValueTransform {
    /**
     * Creates an [OffsetDelegate] around the strategy created by [delegate].
     */
    override fun createStrategy(converter: ValueConverter): OffsetStrategy {
        // Each call creates a new delegate strategy wrapped with the same delay.
        val strategy = delegate.createStrategy(converter)
        return OffsetDelegate(strategy, offset)
    }

    /**
     * Equality uses both fields, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OffsetPolicy) {
            return other.offset == offset && other.delegate == delegate
        }
        return false
    }
    override fun hashCode(): Int {
        // For a delegate hash of 7 and an offset hash of 3, this gives 7 * 31 + 3 = 220.
        return delegate.hashCode() * 31 + offset.hashCode()
    }
}
