/*
 * A zero-argument callback over a NavigationNode: with mode 0 it returns resolve(), and otherwise
 * it reports whether both the current and the transition state are PostExit.
 */
package app.compose.lambda

import transition.VisibilityPhase
import kotlin.jvm.internal.Lambda

class TransitionExitLambda(
    private val receiver: NavigationNode,
    private val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return if (this.mode != 0) {
            this.receiver.currentState() == VisibilityPhase.PostExit && this.receiver.transitionState.value == VisibilityPhase.PostExit
        } else {
            this.receiver.resolve()
        }
    }
}
