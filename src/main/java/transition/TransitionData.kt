/*
 * Describes enter/exit transitions: each animation carries an optional size change, and
 * TransitionData pairs an enter with an exit and picks the alignment the content settles at.
 */
package transition

import anim.SpecProvider
import anim.SpringSpec
import geometry.Alignment
import geometry.SizeValue

/** The phases of an enter/exit transition, in order. */
enum class TransitionState { PreEnter, Visible, PostExit }

/** A size change: the content is resized by [size] and kept in place by [alignment]. */
class ChangeSize(
    @JvmField val alignment: Alignment,
    @JvmField val size: (SizeValue) -> SizeValue,
    @JvmField val animationSpec: SpecProvider?,
)

/** What an enter or exit animation does. */
class TransitionValues(@JvmField val changeSize: ChangeSize?)

class EnterAnimation(@JvmField val data: TransitionValues)

class ExitAnimation(@JvmField val data: TransitionValues)

object TransitionDefaults {
    @JvmField
    val defaultSizeSpec: SpecProvider = SpringSpec(1f, 400f)

    @JvmField
    val defaultOffsetSpec: SpecProvider = SpringSpec(1f, 1500f)
}

/**
 * The enter and exit animations of one transition. [fromAlignment] is where the content sits now;
 * [toAlignment] is where the exit's size change keeps it, else the enter's.
 */
class TransitionData(
    @JvmField val enter: EnterAnimation,
    @JvmField val exit: ExitAnimation,
    @JvmField var fromAlignment: Alignment?,
) {
    /**
     * The exit's alignment wins; with no exit size change the enter's is used, and the result is
     * null when neither has one.
     */
    fun toAlignment(): Alignment? = exit.data.changeSize?.alignment ?: enter.data.changeSize?.alignment
}
