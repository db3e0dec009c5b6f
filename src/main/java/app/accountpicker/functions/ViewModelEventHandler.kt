/*
 * Dispatches a one-argument call on the kind fixed at construction, casting both the argument and
 * the bound receiver. The branches cover a focus node's scroll key, an account picker state
 * action, a launch view model that writes a saved entry before starting a task, a sheet's boolean
 * value, a text field's converted output and a plain state-change forward. The no-argument
 * constructor binds kind 0 to FocusEventDispatcher.
 */
package app.accountpicker.functions

import androidx.lifecycle.viewModelScope
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.x_2
import com.stripe.android.view.p0_2
import coroutines.CoroutineBuilders
import elements.NavigationAction
import elements.SheetState
import elements.StateChange
import elements.StateHandler
import elements.TextFieldState
import kotlin.jvm.internal.FunctionReferenceImpl
import launcher.LaunchTask
import launcher.LaunchViewModel
import node.NodeUpdater
import node.ScrollKey
import selection.SelectionResult

class ViewModelEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {
    val kind = index

    constructor(): this(
        1,
        FocusEventDispatcher,
        FocusEventDispatcher::class.java,
        "onDispatchEventsCompleted",
        "onDispatchEventsCompleted(Landroidx/compose/ui/focus/FocusTargetNode;)V",
        0,
        0,
    )
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val node = p1 as FocusTargetNode
                // Nodes whose inner node is not a ScrollKey are ignored; only the FocusTargetNode
                // cast can throw here.
                val scrollKey = node.node as? ScrollKey
                if (scrollKey != null) NodeUpdater.update(scrollKey)
                return
            }
            1 -> {
                val event = p1 as x_2
                val viewModel = receiver as AccountPickerViewModel
                viewModel.withState(p0_2(20, viewModel, event))
                return
            }
            2 -> {
                val event = p1 as SelectionResult
                val viewModel = receiver as LaunchViewModel
                // The key_has_launched entry is set to false before LaunchTask starts with the
                // selection result.
                viewModel.savedState.put(false,"key_has_launched")
                CoroutineBuilders.launch(viewModel.viewModelScope, null,
                            LaunchTask(event, viewModel, null),
                            3,)
                return
            }
            3 -> {
                val event = p1 as Boolean
                val state = receiver as SheetState
                // touched only ever switches to true, while valueFlow is written on every call,
                // even with a repeated value.
                if (!state.touched) {
                    state.touched = true
                }
                state.valueFlow.value = event
                return
            }

            4 -> {
                val event = p1 as String
                val state = receiver as TextFieldState
                // The formatter's current value must be a NavigationAction; any other value throws
                // on the cast before anything is posted.
                val action = (state.formatter.value as NavigationAction)
                    .convert(event)
                state.output.post(action)
                return
            }
            else -> {
                // Every kind above 4 or below 0 lands here.
                val event = p1 as StateChange
                (receiver as StateHandler).handle(event)
                return
            }
        }
    }
}
