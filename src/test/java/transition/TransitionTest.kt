/*
 * Checks how a transition's data turns each phase into a size and an offset, and each segment into
 * an animation spec, and that Fade is compared by value. The helper builds an enter change that
 * keeps the width but starts at zero height, and an exit change to a fixed 50 x 40, each with its
 * own spring. TransitionOffsetLambda and TransitionSpecLambda take index 0 for the size and 1 for
 * the offset.
 */
package transition

import anim.SpringSpec
import anim.TransitionSegment
import geometry.Alignment
import geometry.OffsetValue
import geometry.SizeValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TransitionTest {
    private val full = SizeValue.pack(100, 80)
    /**
     * Two distinct springs, so assertSame shows whether the enter or the exit spec was chosen.
     */
    private val enterSpec = SpringSpec(0.5f, 50f)
    private val exitSpec = SpringSpec(0.75f, 10f)
    private val top = Alignment(0f, -1f)
    private val bottom = Alignment(0f, 1f)

    /**
     * For the 100 x 80 content the enter change gives 100 x 0, keeping the width, while the exit
     * change ignores its input and always gives 50 x 40. The third argument is the alignment that
     * the offset test compares with the exit alignment.
     */
    private fun data(from: Alignment?, exitAlignment: Alignment = bottom) = TransitionData(
        EnterAnimation(TransitionValues(ChangeSize(top, { SizeValue(SizeValue.pack(SizeValue.width(it.packedValue), 0)) }, enterSpec))),
        ExitAnimation(TransitionValues(ChangeSize(exitAlignment, { SizeValue(SizeValue.pack(50, 40)) }, exitSpec))),
        from,
    )

    @Test
    fun sizeFollowsThePhase() {
        val size = TransitionOffsetLambda(data(top), full, 0)
        assertEquals(SizeValue(SizeValue.pack(100, 0)), size(TransitionState.PreEnter))
        assertEquals(SizeValue(full), size(TransitionState.Visible))
        assertEquals(SizeValue(SizeValue.pack(50, 40)), size(TransitionState.PostExit))
        val none = TransitionData(EnterAnimation(TransitionValues(null)), ExitAnimation(TransitionValues(null)), null)
        // With no size change at all, even PreEnter keeps the full size.
        assertEquals(SizeValue(full), TransitionOffsetLambda(none, full, 0)(TransitionState.PreEnter))
    }

    @Test
    fun offsetMovesFromOneAlignmentToTheOtherOnExit() {
        val offset = TransitionOffsetLambda(data(top), full, 1)
        // The 100 x 80 content sits at (-25, 0) in the 50 x 40 exit size when aligned to the top and
        // at (-25, -40) at the bottom.
        assertEquals(OffsetValue(OffsetValue.pack(0, -40)), offset(TransitionState.PostExit))
        assertEquals(OffsetValue(0L), offset(TransitionState.PreEnter))
        assertEquals(OffsetValue(0L), offset(TransitionState.Visible))
        // No offset when the alignments agree or one is missing.
        assertEquals(OffsetValue(0L), TransitionOffsetLambda(data(bottom), full, 1)(TransitionState.PostExit))
        assertEquals(OffsetValue(0L), TransitionOffsetLambda(data(null), full, 1)(TransitionState.PostExit))
    }

    @Test
    fun specsFollowTheSegment() {
        val sizeSpec = TransitionSpecLambda(data(top), 0)
        assertSame(enterSpec, sizeSpec(TransitionSegment(TransitionState.PreEnter, TransitionState.Visible)))
        assertSame(exitSpec, sizeSpec(TransitionSegment(TransitionState.Visible, TransitionState.PostExit)))
        // A segment that is neither entering nor exiting, here PostExit back to Visible, falls
        // back to the default size spec.
        assertSame(TransitionDefaults.defaultSizeSpec, sizeSpec(TransitionSegment(TransitionState.PostExit, TransitionState.Visible)))
        val noChange = TransitionData(EnterAnimation(TransitionValues(null)), ExitAnimation(TransitionValues(null)), null)
        // The enter segment also falls back to the default when the data holds no size change.
        assertSame(TransitionDefaults.defaultSizeSpec, TransitionSpecLambda(noChange, 0)(TransitionSegment(TransitionState.PreEnter, TransitionState.Visible)))
        val offsetSpec = TransitionSpecLambda(data(top), 1)
        // The offset slot never uses the springs: both segments give the default offset spec.
        assertSame(TransitionDefaults.defaultOffsetSpec, offsetSpec(TransitionSegment(TransitionState.PreEnter, TransitionState.Visible)))
        assertSame(TransitionDefaults.defaultOffsetSpec, offsetSpec(TransitionSegment(TransitionState.Visible, TransitionState.PostExit)))
    }

    @Test
    fun fadeIsComparedByItsSpec() {
        // A fresh SpringSpec with the same numbers is a different instance, so this holds only if
        // Fade compares its spec by value.
        assertEquals(Fade(enterSpec), Fade(SpringSpec(0.5f, 50f)))
        assertEquals(Fade(enterSpec).hashCode(), Fade(SpringSpec(0.5f, 50f)).hashCode())
        assertNotEquals(Fade(enterSpec), Fade(exitSpec))
        // A Fade built from a spec alone reports alpha 0.0.
        assertEquals("Fade(alpha=0.0, animationSpec=$enterSpec)", Fade(enterSpec).toString())
    }
}
