// Stands in for the serialization library's descriptor of a type's elements: which are optional, their descriptors, whether it takes null.
package descriptors

class ElementDescriptor(private val optional: List<Boolean>, private val elements: List<ElementDescriptor>, private val nullable: Boolean) {
    fun isOptionalAt(index: Int) = optional[index]

    fun elementAt(index: Int) = elements[index]

    fun isNullable() = nullable
}
