/*
 * Shared zero-argument function object whose every call returns false.
 */
package app.accountpicker.functions

import kotlin.jvm.internal.Lambda

object AlwaysFalseLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean = false
}
