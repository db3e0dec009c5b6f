/*
 * A zero-argument callback that, on each call, reads the pane from the captured state through f()
 * and passes it to the k method of the view model.
 */
package jallelor.compose

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel

import kotlin.jvm.internal.Lambda

class JalleLorPaneLambda(
    val viewModel: FinancialConnectionsSheetNativeViewModel,
    val state: SharedPartnerAuthState
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val pane = state.f()
        viewModel.k(pane)
    }
}
