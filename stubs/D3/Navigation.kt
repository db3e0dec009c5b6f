// Stands in for the navigation library (obfuscated D3 names): a navigator, its state and back-stack entries.
package D3

import kotlinx.coroutines.flow.MutableStateFlow

/** A navigator's state: its back stack [e] ([b] pushes, [pop] pops an entry) and the transitions under way. */
class NavigatorState {
    @JvmField val e = MutableStateFlow<List<Any?>>(emptyList())

    /** The entries whose transition has not ended. */
    @JvmField val transitions = MutableStateFlow<Set<Any?>>(emptySet())

    fun b(entry: Any?) {
        e.value = e.value + entry
    }

    /** Ends the transition of [entry]. */
    fun complete(entry: Any?) {
        transitions.value -= entry
    }

    /** Takes [entry] and those above it off the back stack. */
    fun pop(entry: Any?, saveState: Boolean) {
        e.value = e.value.takeWhile { it != entry }
    }
}

/** A navigator; [b] gives its state. */
open class P_2 {
    private val state = NavigatorState()

    fun b() = state

    fun state() = state
}

/** A back-stack entry of destination [b]; [w] holds its lifecycle state ([w].d); [lifecycle] is its lifecycle. */
class l_2(@JvmField val b: Any?) : androidx.lifecycle.LifecycleOwner {
    override val lifecycle = androidx.lifecycle.LifecycleRegistry.createUnsafe(this)

    class Lifecycle {
        @JvmField var d = androidx.lifecycle.u_2.INITIALIZED
    }

    @JvmField val w = Lifecycle()
}

/** A navigation controller. */
open class G_2
