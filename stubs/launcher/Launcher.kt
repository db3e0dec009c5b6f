// Stands in for the payment SDK's launcher view model: its saved state (put takes the value, then the key) and the task that hands it a selection result.
package launcher

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import selection.SelectionResult

class SavedState {
    private val values = HashMap<String, Any?>()

    fun put(value: Any?, key: String) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]
}

class LaunchViewModel : ViewModel() {
    @JvmField val savedState = SavedState()
    @JvmField val results = ArrayList<SelectionResult>()
}

class LaunchTask(val result: SelectionResult, val vm: LaunchViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.results.add(result)
    }
}
