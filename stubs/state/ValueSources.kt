// Stands in for the UI toolkit's derived state (invented state.* name): a state (composestate.ValueState) mapped from another.
package state

import composestate.ValueState

/** The value of [source] through [transform], read each time. */
class MappedSource(@JvmField val source: ValueState, @JvmField val transform: (Any?) -> Any?) : ValueState {
    /**
     * Recomputes on every read, unlike derivedStateOf, which caches its result until a state it
     * read changes.
     */
    override val value: Any? get() = transform(source.value)
}
