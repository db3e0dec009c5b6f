/*
 * Holds the animation spec of a fade whose alpha is fixed. Equality, the hash and the text form
 * therefore turn on animationSpec alone.
 */
package transition

import anim.SpecProvider

// The alpha of this fade is always 0.
class Fade(@JvmField val animationSpec: SpecProvider) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Fade) {
            return false
        }
        // Comparing the constant with itself always gives 0, so only the animationSpec check can
        // make two instances unequal.
        if (0.0f.compareTo(0.0f) == 0 && this.animationSpec == other.animationSpec) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // The alpha term hashes a constant, so it adds the same offset to every instance's hash.
        val i = 0.0f.hashCode() * 31
        return this.animationSpec.hashCode() + i
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")"
    }
}
