// Stands in for the payment SDK's institution picked on the sheet: its [id] and the logo [icon] it shows.
package institutions

data class SheetAction(val id: String, val icon: model.InstitutionImage? = null)
