// Stands in for the payment SDK's state view model helper: runs a loading job in the view model's scope and puts its result, or its error, in the state.
package viewmodel

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.x_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import picker.PickerState

object StateViewModel {
    fun execute(vm: AccountPickerViewModel, job: suspend () -> List<x_2>, onError: (PickerState, Throwable) -> PickerState): Job =
        vm.b.launch {
            val result = runCatching { job() }
            vm.d { state -> result.fold({ state.copy(accounts = it) }, { onError(state, it) }) }
        }
}
