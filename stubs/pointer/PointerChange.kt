// Stands in for the UI toolkit's pointer input change under another name: the E0.v_2 stand-in.
package pointer

typealias PointerChange = E0.v_2
