/*
 * Provides a state-update function that returns a copy of the manual-entry state carrying a new
 * account-confirmation error.
 */
package lambdas

import com.stripe.android.financialconnections.features.manualentry.ManualEntryState

/** Sets the account-confirmation error ([error], a string resource id, or null for none) on the manual-entry state. */
class StateSetLambda(private val error: Int?, kind: Int) : (ManualEntryState) -> ManualEntryState {
    override fun invoke(state: ManualEntryState) = state.copy(accountConfirmError = error)
}
