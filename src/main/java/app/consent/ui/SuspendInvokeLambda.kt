/*
 * A suspend block that calls c() on the captured sheetState, force-unwrapped, and ignores its
 * scope argument.
 */
package app.consent.ui

import S.a1_2
import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(
  @JvmField val sheetState: a1_2?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sheetState!!.c()
  }
}
