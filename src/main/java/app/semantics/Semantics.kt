/*
 * Gives the toolkit's semantics types local names and defines the string-named keys that text
 * fields set.
 */
package app.semantics

/** The toolkit's semantics under the names the text-field lambdas give it. */
typealias SemanticsScope = semantics.SemanticsScope
typealias SemanticsConfiguration = semantics.SemanticsConfig
typealias SemanticsAction = semantics.SemanticsAction
typealias SemanticsActions = semantics.SemanticsActions
typealias SemanticsHelpers = semantics.SemanticsHelpers

/** A semantics property, by [name]. */
class SemanticsKey(@JvmField val name: String) {
    /**
     * Stores the value under this object itself; with no equals override, two keys of one name are
     * different keys, so reuse the SemanticsKeys instances.
     */
    fun set(config: SemanticsConfiguration, value: Any?) = config.set(this, value)

    override fun toString() = name
}

object SemanticsKeys {
    @JvmField val editableText = SemanticsKey("EditableText")
    @JvmField val textSelectionRange = SemanticsKey("TextSelectionRange")
    @JvmField val disabled = SemanticsKey("Disabled")
    @JvmField val isEditable = SemanticsKey("IsEditable")
    @JvmField val imeAction = SemanticsKey("ImeAction")
}
