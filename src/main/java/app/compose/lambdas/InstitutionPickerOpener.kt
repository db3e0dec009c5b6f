/*
 * Zero-argument callback that, on each call, passes the institution picker pane of the session
 * manifest to k on the view model it holds.
 */
package app.compose.lambdas

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import kotlin.jvm.internal.Lambda

class InstitutionPickerOpener(
    val viewModel: FinancialConnectionsSheetNativeViewModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.k(FinancialConnectionsSessionManifest.Pane.INSTITUTION_PICKER)
    }

}
