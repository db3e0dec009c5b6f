// Stand-in for the UI toolkit's animation specs and transition segments.
package anim

/** An animation spec. */
interface SpecProvider

/** A spring spec. */
data class SpringSpec(val dampingRatio: Float, val stiffness: Float) : SpecProvider

/** One segment of a transition, from [initialState] to [targetState]. */
class TransitionSegment(@JvmField val initialState: Any?, @JvmField val targetState: Any?) {
    fun matches(from: Any?, to: Any?): Boolean = initialState == from && targetState == to
}
