package app.consent.ui

import Nd.I_2
import S.a1_2
import kotlin.coroutines.Continuation

/** Shows the sheet; the pair of [SuspendInvokeLambda], which hides it. */
class SheetSuspendLambda(
  @JvmField val sheetState: a1_2?,
  continuation: Continuation<*>?
) : suspend (I_2) -> Unit {
  override suspend fun invoke(scope: I_2) {
    sheetState!!.e()
  }
}
