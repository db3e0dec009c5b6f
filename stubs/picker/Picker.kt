// Stands in for the payment SDK's account-picker state and the compiled jobs and state actions of its view model
// (built as (view model, continuation) or (view model, kind)).
package picker

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.x_2
import kotlinx.coroutines.CoroutineScope

data class PickerState(
    val accounts: List<x_2>? = null,
    val selected: Set<x_2> = emptySet(),
    val submitting: Boolean = false,
    val submitted: Set<x_2>? = null,
    val error: Throwable? = null,
    val actionsRun: Int = 0,
)

/** Hands the selected accounts on. */
class SubmitAccountsJob(val vm: AccountPickerViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.d { it.copy(submitted = it.selected, submitting = false) }
}

/** Answers the accounts that the service offers. */
class LoadAccountsJob(val vm: AccountPickerViewModel, continuation: Any?) : suspend () -> List<x_2> {
    override suspend fun invoke(): List<x_2> = vm.available
}

/** A job whose work lies in the service; here it only counts its runs. */
class PickerActionJob(val vm: AccountPickerViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.d { it.copy(actionsRun = it.actionsRun + 1) }
}

/** Kind 0 selects every account, or none once all are selected; kind 1 marks the selection as being submitted. */
class PickerStateAction(val vm: AccountPickerViewModel, val kind: Int) : (PickerState) -> Unit {
    override fun invoke(state: PickerState) = when (kind) {
        0 -> vm.d { it.copy(selected = if (it.selected.size == it.accounts.orEmpty().size) emptySet() else it.accounts.orEmpty().toSet()) }
        else -> vm.d { it.copy(submitting = true) }
    }
}

/** Drops the loaded accounts and any error before they load again. */
object ReloadAction : (PickerState) -> PickerState {
    override fun invoke(state: PickerState) = state.copy(accounts = null, error = null)
}

object ErrorHandlers {
    @JvmField val Default: (PickerState, Throwable) -> PickerState = { state, error -> state.copy(error = error) }
}
