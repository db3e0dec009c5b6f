// Stands in for the UI toolkit's state sources (invented state.* names): a state (the composestate.ValueState stand-in), and one mapped from another.
package state

import composestate.ValueState

@Suppress("unused")
typealias ValueSource<T> = ValueState

/** The value of [source] through [transform], read each time. */
class MappedSource(@JvmField val source: ValueState, @JvmField val transform: (Any?) -> Any?) : ValueState {
    override val value: Any? get() = transform(source.value)
}
