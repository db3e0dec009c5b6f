// Stands in for the UI toolkit's ToggleableState.
package toggle

enum class ToggleValue { On, Off, Indeterminate }
