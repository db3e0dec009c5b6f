package app.compose.lambda

import app.compose.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to [target] with the transform held in [specState] unless [target] already is its
 * target, then passes the animatable's current value to the listener held in [listenerState], if any.
 */
@Suppress("UNCHECKED_CAST")
fun animateToTarget(
    target: Any?,
    animatable: AnimatedValue,
    specState: MutableState,
    listenerState: MutableState,
): suspend CoroutineScope.() -> Unit = {
    if (target != animatable.targetState.value) {
        // The listener runs only after animateTo returns, and never when target already equals the
        // current target.
        animatable.animateTo(target, specState.value as ValueTransform)
        val listener = listenerState.value as ((Any?) -> Any?)?
        listener?.invoke(animatable.currentValue())
    }
}
