package app.ui.lambdas

import app.time.OffsetValue
import kotlin.jvm.internal.Lambda

/**
 * Shared instance: signature () -> Any?, always returning a zero OffsetValue
 */
internal class ZeroTimeLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    companion object {
        /**
         * Arity 0 matches () -> Any?. Every call returns a new OffsetValue(0L).
         */
        val instance = ZeroTimeLambda(0)
    }

    override fun invoke(): Any? = OffsetValue(0L)
}
