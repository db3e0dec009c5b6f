package jallelor.compose

import Nd.I_2

import S.a1_2

import kotlin.coroutines.Continuation

class SuspendInteractorLambda(
    val sheetState: a1_2,
    continuation: Continuation<*>?
) : suspend (I_2) -> Unit {

    /**
     * Calls c() once per run. The scope and the continuation are not used.
     */
    override suspend fun invoke(scope: I_2) {
        sheetState.c()
    }
}
