// Stands in for the UI toolkit's text field value under another name (invented input.*): a1.y_2.
package input

typealias EditValue = a1.y_2
