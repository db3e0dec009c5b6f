/*
 * A single-argument function that is given a TransitionSegment and returns the animation spec to
 * use for it. With kind 0, the spec comes from the enter changeSize for PreEnter to Visible and
 * from the exit changeSize for Visible to PostExit. If that changeSize is missing, or the segment
 * is neither of these, the default size spec is used. Any other kind returns the default offset
 * spec for every segment.
 */
package transition

import anim.SpecProvider
import anim.TransitionSegment
import kotlin.jvm.internal.Lambda

// kind 0 picks the size animation spec, any other kind the offset animation spec.
class TransitionSpecLambda(
    @JvmField val transition: TransitionData,
    @JvmField val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        when (this.kind) {
            0 -> {
                val transitionSegment = obj as TransitionSegment
                val preEnter = TransitionState.PreEnter
                val visible = TransitionState.Visible
                // The segment counts as entering only when it goes from PreEnter to Visible; the
                // reverse direction does not match.
                val entering = transitionSegment.matches(preEnter, visible)
                var spec: SpecProvider? = null
                val transition = this.transition
                if (entering) {
                    val changeSize = transition.enter.data.changeSize
                    if (changeSize != null) {
                        spec = changeSize.animationSpec
                    }
                } else if (transitionSegment.matches(visible, TransitionState.PostExit)) {
                    val changeSize = transition.exit.data.changeSize
                    if (changeSize != null) {
                        spec = changeSize.animationSpec
                    }
                } else {
                    spec = TransitionDefaults.defaultSizeSpec
                }
                // A missing changeSize leaves spec null, and the elvis operator then swaps in the
                // same default size spec.
                return spec ?: TransitionDefaults.defaultSizeSpec
            }
            else -> {
                // The cast still runs, so an argument that is not a TransitionSegment throws even
                // though its value is never used.
                obj as TransitionSegment
                // Every segment uses the default offset spec.
                return TransitionDefaults.defaultOffsetSpec
            }
        }
    }
}
