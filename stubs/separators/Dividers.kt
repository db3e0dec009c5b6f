// Stands in for the UI toolkit's divider under an invented name: the material.Dividers stand-in.
package separators

typealias Dividers = material.Dividers
