package app.compose.lambdas

/** Resets [state] to an empty value when [active] is false. */
class ResetStateSuspendLambda(val active: Boolean, val state: Z.i0_2<a1.y_2>) : suspend (Nd.I_2) -> Unit {
    override suspend fun invoke(scope: Nd.I_2) {
        // While active is true, the state keeps its current value.
        if (!active) {
            state.value = a1.y_2(null, 0L, 7)
        }
    }
}
