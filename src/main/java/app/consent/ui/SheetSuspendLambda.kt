/*
 * A suspend function over a coroutine scope that makes one call on the held sheet state; the
 * continuation argument is not stored.
 */
package app.consent.ui

import S.a1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet; the pair of [SuspendInvokeLambda], which hides it. */
class SheetSuspendLambda(
  @JvmField val sheetState: a1_2?,
  continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null sheetState throws NullPointerException when the function runs.
    sheetState!!.e()
  }
}
