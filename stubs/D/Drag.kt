// Stands in for the UI toolkit's drag gesture node (obfuscated D names): its start check, event channel and the compiled blocks that listen and fling.
package D

import kotlinx.coroutines.CoroutineScope

/** A node's coroutine scope ([w0]). */
open class v0_2(private val scope: CoroutineScope) {
    /** The flings launched, as (x, y) velocities. */
    @JvmField val flings = ArrayList<Pair<Float, Float>>()

    fun w0() = scope
}

/** A drag node: [H] tells whether a change starts a drag, [M] whether it listens, [K] its events; [deltas] what it heard. */
class P_2(scope: CoroutineScope, @JvmField val H: Function1<*, *>) : v0_2(scope) {
    @JvmField var M = false
    @JvmField var K: U4.EventChannel? = null
    @JvmField val deltas = ArrayList<Long>()
}

/** A drag delta event. */
class x_2(@JvmField val a: Long)

/** Listens to the node's events and keeps each delta. */
class O_2(private val node: P_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in node.K!!) node.deltas.add((event as x_2).a)
    }
}

/** Flings the node by a velocity. */
class t0_2(private val node: v0_2, private val x: Float, private val y: Float, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.flings.add(x to y)
    }
}
