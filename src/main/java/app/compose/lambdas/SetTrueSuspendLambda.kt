package app.compose.lambdas

/** Sets [state] to true. */
class SetTrueSuspendLambda(val state: Z.i0_2<Boolean>) : suspend (Nd.I_2) -> Unit {
    override suspend fun invoke(scope: Nd.I_2) {
        // The write is unconditional, so repeated runs leave the state true.
        state.value = true
    }
}
