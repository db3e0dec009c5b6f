// Stands in for the coroutine library's launch under an obfuscated name (Nd.M_2).
package Nd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object M_2 {
    /** Launches [block] on [scope], in [context] when one is given (bit 0 of [defaults] unset). */
    fun o(scope: CoroutineScope?, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope!!.launch(context ?: EmptyCoroutineContext, block = block)

    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        o(scope, context, block, defaults)
}
