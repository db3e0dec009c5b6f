// Stands in for the UI toolkit's Modifier under invented ui.* names: the modifier.UiModifier stand-in.
package ui

typealias UiModifier = modifier.UiModifier
typealias EmptyModifier = modifier.UiModifier.Companion
typealias ModifierRoot = modifier.UiModifier.Companion
