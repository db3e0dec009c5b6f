/*
 * A suspend block that ignores its scope and calls c() on the captured sheet state each time it
 * runs.
 */
package jallelor.compose

import S.a1_2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendInteractorLambda(
    val sheetState: a1_2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.c()
    }
}
