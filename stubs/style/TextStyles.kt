// Stands in for the UI toolkit's text style under an invented name: the V0.O_2 stand-in.
package style

typealias TextStyleValue = V0.O_2
