/*
 * An empty two-argument composable body that only asks the composer whether to run and, when it
 * should not, skips to the end of its group.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposeSkipLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // hasChanges is false only when the low two bits equal 2: changed=2 gives false, while 0,
        // 1 or 3 give true.
        val hasChanges = (changed and 3) != 2
        val skipFlag = changed and 1
        if (!composer.shouldExecute(skipFlag, hasChanges)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ComposeSkipLambda(2)
    }
}
