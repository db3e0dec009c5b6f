/*
 * No-argument callback that, on each invoke, passes the NETWORKING_LINK_SIGNUP_PANE pane to the
 * captured view model's k method.
 */
package dordevik.lambdas

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import kotlin.jvm.internal.Lambda

class SignupPaneLambda(
    val viewModel: FinancialConnectionsSheetNativeViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.k(FinancialConnectionsSessionManifest.Pane.NETWORKING_LINK_SIGNUP_PANE)
    }
}
