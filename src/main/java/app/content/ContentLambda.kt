/*
 * A two-argument composable lambda. The first argument must be the Composer and the second a
 * Number of changed bits, and it always returns Unit.
 */
package app.content

import androidx.compose.runtime.Composer
import h0.s_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Composable lambda that composes [content], unless its group may be skipped. */
class ContentLambda(
    @JvmField val content: s_2,
    @JvmField val changedFlags: Int,
    @JvmField val caseId: Int
) : Lambda<Any>(2), Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // Masking with 0x0b keeps bits 0, 1 and 3. Only a result of 2, as for p2 = 2 or 6, lets
        // B() decide, and when B() is true S() runs instead of content. p2 = 3 gives 3, so content
        // is always composed.
        if (((p2 as Number).toInt() and 0x0b) != 2 || !composer.B()) {
            // Only bits 1 to 3 of changedFlags pass on: 0x13 becomes 0x02.
            content.invoke(composer, changedFlags and 0x0e)
        } else {
            composer.S()
        }
        return Unit
    }
}
