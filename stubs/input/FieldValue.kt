// Stands in for the UI toolkit's text field value under an invented name: the a1.y_2 stand-in.
package input

typealias FieldValue = a1.y_2
