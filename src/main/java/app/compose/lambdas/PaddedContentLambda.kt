/*
 * Bundles three composable bodies behind one two-argument function and picks one by variant.
 * Variants 0 and 1 rerun a call with the stored arguments and ignore the p2 int. The last branch
 * is a content body that can skip.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.consent.model.ConsentSection
import app.consent.screen.renderSection
import kotlin.jvm.internal.Lambda

/** Recomposition and content lambdas; [variant] picks which body runs. */
class PaddedContentLambda(val target: Any, val size: Int, val action: Function<*>, val flags: Int, val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant at 1 and reorders the arguments. In that variant, size feeds Z.B_2.y and flags
     * is passed through unchanged.
     */
    constructor(modifier: l0.p_2, content: Function2<*, *, *>, size: Int, flags: Int) : this(modifier, size, content, flags, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Example: flags 4 becomes 5 before Z.B_2.y.
                val changed = Z.B_2.y(flags or 1)
                renderSection(target as ConsentSection, size, action as Function1<Any?, Any?>, composer, changed)
            }

            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = Z.B_2.y(size or 1)
                I0.i0_2.b(target as l0.p_2, action as Function2<Any?, Any?, Any?>, composer, changed, flags)
            }

            else -> {
                val composer = p1 as Composer
                // Example: p2 2 gives 2 and 0xb = 2, so the body may skip. p2 3 gives 3, so it
                // always draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val inset = androidx.compose.foundation.layout.a_2.b(0f, (target as I0.m0_2).L(size), 7)
                    (action as h0.s_2).invoke(inset, composer, (flags shr 6) and 0x70)
                }
            }
        }
        return Unit
    }
}
