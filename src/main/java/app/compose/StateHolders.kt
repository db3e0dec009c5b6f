/*
 * Names the observable state type for its uses and defines the equality policy. It also offers
 * static helpers that forward to Z.B_2. It models the holders a provided value can take: computed
 * lazily, dynamic in observable state, static, or possibly empty. ProvidedValue carries a value
 * with flags telling whether null was meant and whether the value is dynamic.
 */
package app.compose

import composestate.MutableValueState

/** The observable state that other files read and write through `value`. */
typealias MutableState = MutableValueState<Any?>

typealias ObservedState = MutableValueState<Any?>
/** A state read through `value`. */
typealias State<T> = MutableValueState<T>

/** The observable state that a dynamic holder wraps. */
typealias StateRecord<T> = MutableValueState<T>

/** Tells when a newly written value counts as a change. */
fun interface MutationPolicy {
    // True means writing b over a is treated as no change.
    fun equivalent(a: Any?, b: Any?): Boolean
}

object Defaults {
    /** The structural policy: equal values are equivalent. */
    @JvmField
    val structuralEqualityPolicy: MutationPolicy = MutationPolicy { a, b -> a == b }
}

object ComposerHelper {
    @JvmStatic
    fun structuralEqualityPolicy(): MutationPolicy = Defaults.structuralEqualityPolicy

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Z.B_2.y(flags)

    @JvmStatic
    fun applySetter(composer: ComposerImpl, value: Any?, setter: (Any?, Any?) -> Unit) = Z.B_2.u(composer, value, setter)

    @JvmStatic
    fun CompositionLocalProvider(values: Array<out Z.B0_2?>, content: Function2<ComposerImpl, Int, Any?>, composer: ComposerImpl, changed: Int) =
        Z.B_2.b(values, content, composer, changed)
}

/** A holder of a source's value. */
abstract class AutoState

/** Holds the value of [function], computed on first read. */
class StateCell<T>(function: () -> T) : AutoState() {
    /**
     * lazy defaults to synchronized mode, so function runs at most once even across threads; if it
     * throws, the next read tries again.
     */
    val value: T by lazy(function)
}

/** Holds a dynamic value in the observable [state]. */
class DynamicValueHolder(@JvmField val state: StateRecord<Any?>) : AutoState()

/** Holds a static [value]. */
class ValueState(@JvmField val value: Any?) : AutoState()

/** A holder that may be empty: [value] is null then. */
class EmptyState(@JvmField val value: Any?) : AutoState()

/**
 * A value provided to a source: [explicitNull] tells whether null was given on purpose, and
 * [mutationPolicy] is the policy of a dynamic value, if any.
 */
class ProvidedValue<T>(
    @JvmField val value: T?,
    @JvmField val explicitNull: Boolean,
    @JvmField val isDynamic: Boolean,
    @JvmField val mutationPolicy: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    fun effectiveValue(): T = value as T
}
