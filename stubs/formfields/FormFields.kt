// Stand-in for the payment form's field elements, their identifiers and the controller of a row of fields.
package formfields

data class FieldIdentifier(val name: String) {
    companion object {
        /** The field whose focus moves on to the next field rather than down. */
        @JvmField
        val primaryField = FieldIdentifier("primary")
    }
}

interface SectionItem {
    fun getIdentifier(): FieldIdentifier
}

class RowController(@JvmField val fields: List<SectionItem>)
