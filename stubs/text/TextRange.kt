// Stands in for the UI toolkit's packed text range under an invented name: the V0.N_2 stand-in.
package text

typealias TextRange = V0.N_2
