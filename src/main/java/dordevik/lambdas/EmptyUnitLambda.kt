/*
 * Shared no-argument Function0 that does nothing; use the static instance.
 */
package dordevik.lambdas

import kotlin.jvm.internal.Lambda

class EmptyUnitLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = EmptyUnitLambda(0)
    }
}
