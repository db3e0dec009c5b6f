/*
 * Three shared one-argument callbacks differ by index: 0 and 1 ignore the argument and return
 * Unit, while 2 casts it to FocusTargetNode and returns requestFocus(7).
 */
package app.accountpicker.functions

import kotlin.jvm.internal.Lambda

/** Shared stateless callbacks, chosen by [index]. */
class ResultCheckLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> Unit
        1 -> Unit
        2 -> (p1 as FocusTargetNode).requestFocus(7)
        else -> (p1 as FocusTargetNode).requestFocus(7)
    }

    companion object {
        val FIRST = ResultCheckLambda(1, 0)
        val SECOND = ResultCheckLambda(1, 1)
        val THIRD = ResultCheckLambda(1, 2)

    }
}
