// Stands in for the payment SDK's address element (obfuscated Fb names): the launcher's result and the task that hands it to the navigator.
package Fb

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The result of the address launcher. */
open class r_2

/** Hands [result] of [activity] to [navigator]. */
class c_2(
    private val navigator: Y9.q_2,
    private val activity: Any?,
    private val result: r_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.results.add(result)
    }
}
