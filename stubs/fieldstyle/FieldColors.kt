// Stands in for the payment UI's text-field colours under an invented name: the yc.FieldColors stand-in.
package fieldstyle

typealias FieldColors = yc.FieldColors
