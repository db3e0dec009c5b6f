// Stands in for the UI toolkit's Modifier; UiModifierChain is the same type under its second name.
package modifier

interface UiModifier {
    /** The empty modifier. */
    companion object : UiModifier
}

typealias UiModifierChain = UiModifier
