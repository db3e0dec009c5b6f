/*
 * Runs one partner auth action inside a coroutine, then calls onFinished. The runtime type of the
 * action decides the effect: o_2 calls e() on the sheet state, q_2 hands its value a to the uri
 * handler, and p_2 wraps a in n_2 and sends it to the view model. Any other type does nothing
 * before onFinished.
 */
package jallelor.compose

import L0.Z0_2

import S.a1_2

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import com.stripe.android.financialconnections.features.partnerauth.o_2
import com.stripe.android.financialconnections.features.partnerauth.p_2
import com.stripe.android.financialconnections.features.partnerauth.q_2
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.financialconnections.presentation.n_2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Carries out a partner auth view action, then calls [onFinished]. */
class JalleLorActionHandler(
    val action: SharedPartnerAuthState.a_2,
    val sheetState: a1_2,
    val uriHandler: Z0_2,
    val viewModel: FinancialConnectionsSheetNativeViewModel,
    val onFinished: Function0<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (action is o_2) {
            sheetState.e()
        } else if (action is q_2) {
            uriHandler.a(action.a)
        } else if (action is p_2) {
            val url = action.a
            viewModel.d(n_2(url))
        }
        // Runs after whichever branch matched, and also when none did.
        onFinished.invoke()
    }
}
