// Stands in for the payment SDK's view-model task launcher: runs a task in the view model's scope and hands its result to the view model's state.
package actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A view model whose state takes updates ([d]). */
interface StateReducer {
    fun d(update: Any?)
}

object Launcher {
    /** Runs [task] at once in the caller's thread; its result goes to the state as ([property], result). */
    @JvmStatic
    fun execute(viewModel: ViewModel, task: suspend (CoroutineScope) -> Any?, property: Any?): Job =
        viewModel.viewModelScope.launch(Dispatchers.Unconfined) { (viewModel as StateReducer).d(property to task(this)) }
}
