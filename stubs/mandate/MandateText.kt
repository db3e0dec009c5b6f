// Stands in for the payment SDK's mandate text.
package mandate

data class MandateText(val text: String, val showAbove: Boolean)
