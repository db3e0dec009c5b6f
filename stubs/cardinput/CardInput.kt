// Stand-in for the payment SDK's card-number field controller and its visual transformation (obfuscated outside code).
package cardinput

class CardNumberTransformation(@JvmField var panLength: Int)

/** A value that the field reads; [setValue] replaces it. */
class ValueSource<T>(@JvmField var value: T) {
    fun setValue(newValue: T) {
        value = newValue
    }
}

class CardNumberController(@JvmField val visualTransformation: Any) {
    @JvmField
    val brandChoices = ValueSource<List<Any?>>(emptyList())
}
