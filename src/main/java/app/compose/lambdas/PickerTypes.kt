/*
 * Names the picker's state updates and provides a task that resolves to the chosen institution.
 */
package app.compose.lambdas

import kotlinx.coroutines.CoroutineScope

/** The institution picker's state updates. */
enum class PickerStateUpdate { onSelect, FOCUS_CLEARED }

typealias PickerEvent = PickerStateUpdate

/** The properties of the picker's state that a task's result goes to. */
object PickerProperties {
    /**
     * A plain property name used as a string key.
     */
    @JvmField val selectResult = "selectResult"
}

/** Selects [institution]; its result is the institution. */
class SelectInstitutionTask(viewModel: Any?, @JvmField val isAnimation: Boolean, private val institution: Any?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns the stored institution straight away, without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = institution
}
