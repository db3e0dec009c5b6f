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
                if (options.b) {
                    // A mutable holder is updated in place instead of being replaced.
                    current.also { it.a.setValue(options.c()) }
                } else {
                    null
                }
            }
            is ValueState -> {
                if ((options.a || options.f != null) && !options.b) {
                    val newValue: T = options.c()
                    // Equality uses equals, so an equal value keeps the old holder.
                    if (newValue == current.a) {
                        current
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is EmptyState -> {
                // An empty holder is reusable only while its a is null.
                if (current.a == null) current else null
            }
            else -> null
        }

        val resolved: AutoState = match ?: if (options.b) {
            MutableState(
                StateRecord(
                    options.f,
                    (options.e as MutationPolicy?)
                        ?: run {
                            // The default policy is used only when options.e is null.
                            ComposerHelper.w()
                            Defaults.e
                        }
                )
            )
        } else {
            ValueState(options.c())
        }
        return resolved
    }

}
