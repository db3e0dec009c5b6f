package app.consent.ui

import Nd.I_2
import S.a1_2

class SuspendInvokeLambda(
  @JvmField val sheetState: a1_2?
) : suspend (I_2) -> Unit {
  override suspend fun invoke(scope: I_2) {
    // Throws if sheetState is null; scope is not used.
    sheetState!!.c()
  }
}
