/*
 * Applies a StateUpdater's resolved value to a compose state scope and writes the value into both
 * bound states only when it differs from the current one.
 */
package app.compose.lambda

import kotlin.jvm.internal.Ref

class StateUpdateLambda(
    private val state: StateUpdater,
    private val holder: StateBinding,
    private val onChanged: Function1<StateUpdater, Unit>?,
    private val changed: Ref.BooleanRef
) : Function1<ComposeState, Unit> {
    override fun invoke(scope: ComposeState) {
        // The scope is synced with the updater's binding before current is read, so resolve and
        // the comparison below use the value after that sync.
        ComposeUtils.sync(scope, state.binding)
        val current = scope.current
        val resolved = StateUpdater.resolve(state, current.getValue())
        // onChanged runs in both branches, but only a differing value writes both states, marks
        // the scope changed and sets the shared flag the caller reads.
        if (resolved == current.getValue()) {
            onChanged?.invoke(state)
        } else {
            state.binding.state.setValue(resolved)
            holder.state.setValue(resolved)
            onChanged?.invoke(state)
            scope.markChanged()
            changed.element = true
        }
    }
}
