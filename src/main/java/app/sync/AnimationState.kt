/*
 * Keeps an owner's offset both as an Animatable and as a plain stored value, plus a Boolean state.
 * Only updateOffset and updateState change the stored values, and neither of them touches the
 * Animatable.
 */
package app.sync

import androidx.compose.animation.core.Animatable
import geometry.OffsetValue

/** An owner that can be moved off rest: an animated offset plus the stored offset and state. */
class AnimationState(initialOffset: Long, initialState: Boolean) {
    @JvmField
    val offsetAnimation = Animatable(OffsetValue(initialOffset))

    var offset: Long = initialOffset
        private set

    var state: Boolean = initialState
        private set

    fun updateOffset(value: Long) {
        offset = value
    }

    fun updateState(value: Boolean) {
        state = value
    }
}
