/*
 * Restart lambda that calls s_2.d again with the captured checked, progress, enabled and onClick
 * values. The flags are recomputed from the stored changed value, and defaults is passed
 * unchanged.
 */
package app.search

import Z.B_2
import androidx.compose.runtime.Composer
import e5.s_2
import kotlin.jvm.internal.Lambda

class ProgressIndicatorLambda(
    val checked: Boolean,
    val progress: Float,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The incoming changed argument is only cast. The flags come from the stored value with
        // its lowest bit forced on.
        val changedFlags = B_2.y(changed or 1)
        s_2.d(checked, progress, enabled, onClick, composer, changedFlags, defaults)
        return Unit
    }
}
