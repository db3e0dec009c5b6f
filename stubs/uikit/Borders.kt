// Stands in for the UI toolkit's border modifier under an invented name: the widgets.BorderModifiers stand-in.
package uikit

typealias Borders = widgets.BorderModifiers
