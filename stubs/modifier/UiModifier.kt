// Stands in for the UI toolkit's Modifier; l0.p_2 is the same type under another name.
package modifier

interface UiModifier {
    /** This modifier followed by [other]. */
    fun then(other: UiModifier): UiModifier = if (other === UiModifier) this else if (this === UiModifier) other else Chain(this, other)

    /** The empty modifier (`l0.m`, `ui.EmptyModifier`, ...); [a], [instance], [INSTANCE] and [empty] are itself. */
    companion object : UiModifier {
        @JvmField
        val a = this

        @JvmField
        val instance = this

        @JvmField
        val INSTANCE = this

        @JvmField
        val empty = this
    }
}

/** A modifier element: what a modifier factory of [name] was given. */
data class Element(@JvmField val name: String, @JvmField val args: List<Any?>) : UiModifier

/** Two modifiers, [outer] first. */
data class Chain(@JvmField val outer: UiModifier, @JvmField val inner: UiModifier) : UiModifier
