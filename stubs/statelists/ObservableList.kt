// Stands in for the UI toolkit's observable state list under an invented name: the j0.t_2 stand-in.
package statelists

typealias ObservableList = j0.t_2
