package app.compose.lambda

import kotlin.jvm.internal.Ref

class StateUpdateLambda(
    private val state: StateUpdater,
    private val holder: StateBinding,
    private val onChanged: Function1<StateUpdater, Unit>?,
    private val changed: Ref.BooleanRef
) : Function1<ComposeState, Unit> {
    /**
     * Unchanged values only trigger onChanged. A changed value is written to both states,
     * notified, and then flagged on the scope and in the shared ref.
     */
    override fun invoke(p1: ComposeState) {
        ComposeUtils.sync(p1, state.binding)
        val e1 = p1.current
        val o1 = StateUpdater.resolve(state, e1.getValue())
        if (o1 == e1.getValue()) {
            onChanged?.invoke(state)
        } else {
            state.binding.state.setValue(o1)
            holder.state.setValue(o1)
            onChanged?.invoke(state)
            p1.markChanged()
            changed.element = true
        }
    }
}
