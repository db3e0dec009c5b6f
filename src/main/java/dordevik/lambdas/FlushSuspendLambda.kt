package dordevik.lambdas

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; each call runs focusRequester.b() once.
 */
class FlushSuspendLambda(val focusRequester: q0.t_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.b()
    }
}
