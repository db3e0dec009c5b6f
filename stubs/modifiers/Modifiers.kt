// Stands in for the UI toolkit's Modifier under invented modifiers.* names: the modifier.UiModifier stand-in.
package modifiers

typealias ModifierChain = modifier.UiModifier
typealias EmptyModifier = modifier.UiModifier.Companion
typealias Alignments = ui.Alignments
