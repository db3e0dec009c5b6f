// Stands in for the payment SDK's institution picked on the sheet.
package institutions

data class SheetAction(val id: String)
