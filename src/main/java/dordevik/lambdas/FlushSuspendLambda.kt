package dordevik.lambdas

import Nd.I_2

/**
 * The scope argument is ignored; each call runs target.b() once.
 */
class FlushSuspendLambda(val target: q0.t_2) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        target.b()
    }
}
