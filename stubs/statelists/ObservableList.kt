// Stands in for the UI toolkit's observable state list (type only).
package statelists

class ObservableList
