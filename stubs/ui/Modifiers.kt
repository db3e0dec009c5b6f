// Stands in for the UI toolkit's empty Modifier under an invented ui.* name: the modifier.UiModifier companion.
package ui

typealias EmptyModifier = modifier.UiModifier.Companion
