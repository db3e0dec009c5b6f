// Stands in for the UI toolkit's Animatable (animation-core, not served as a jar): a value that animations move and snaps set.
package androidx.compose.animation.core

/**
 * Takes no type converter or bounds, unlike Compose's Animatable.
 */
class Animatable<T>(initialValue: T) {
    var value: T = initialValue
        private set

    var targetValue: T = initialValue
        private set

    /** Sets the value and the target at once, with no animation in between. */
    suspend fun snapTo(targetValue: T) {
        value = targetValue
        this.targetValue = targetValue
    }
}
