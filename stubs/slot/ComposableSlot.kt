// Stands in for the UI toolkit's Modifier under another name: the modifier.UiModifier stand-in.
package slot

typealias ComposableSlot = modifier.UiModifier
