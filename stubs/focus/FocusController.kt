// Stands in for the UI toolkit's focus manager under an invented name: the q0.k_2 stand-in.
package focus

typealias FocusController = q0.k_2
