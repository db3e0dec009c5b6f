package app.compose

import app.compose.DynamicValueHolder as MutableState

abstract class StateSource<T>(function: () -> T) {

    @JvmField
    val state: StateCell<T> = StateCell(function)

    open fun getState(): AutoState = state

    abstract fun createOptions(value: T): ProvidedValue<T>

    /**
     * Returns the state holder for [options], reusing [current] when it can still hold the value.
     *
     * @param options the provided value to hold.
     * @param current the holder used so far, if any.
     */
    fun resolveState(
        options: ProvidedValue<T>,
        current: AutoState?
    ): AutoState {
        // An existing holder is reused only when its kind still fits options. Otherwise a new
        // holder is built below.
        val match = when (current) {
            is MutableState -> {
                if (options.isDynamic) {
                    // A mutable holder is updated in place instead of being replaced.
                    current.also { it.state.setValue(options.effectiveValue()) }
                } else {
                    null
                }
            }
            is ValueState -> {
                if ((options.explicitNull || options.value != null) && !options.isDynamic) {
                    val newValue: T = options.effectiveValue()
                    // Equality uses equals, so an equal value keeps the old holder.
                    if (newValue == current.value) {
                        current
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is EmptyState -> {
                // An empty holder is reusable only while its value is null.
                if (current.value == null) current else null
            }
            else -> null
        }

        return match ?: if (options.isDynamic) {
            MutableState(
                StateRecord(
                    options.value,
                    // The default policy is used only when options.mutationPolicy is null.
                    (options.mutationPolicy as MutationPolicy?) ?: ComposerHelper.structuralEqualityPolicy()
                )
            )
        } else {
            ValueState(options.effectiveValue())
        }
    }

}
