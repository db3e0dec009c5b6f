/*
 * Wraps a ScrollAdapter as a function adapter whose equality and hash both come from that
 * delegate, so two wrappers around equal delegates compare equal and hash alike.
 */
package app.accountpicker.functions

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import scroll.ScrollAdapter

class FunctionDelegateAdapter(val delegate: ScrollAdapter): FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean {
        return other is FunctionDelegateAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
