// Stands in for the UI toolkit's semantics (obfuscated S0.y_2, S0.o_2): the setter of one property, the semantics modifier.
package S0

/** [a] sets its property (one with no value of its own) on the receiver of semantics properties. */
object y_2 {
    fun a(receiver: semantics.SemanticsConfig) {
        receiver.set(this, Unit)
    }
}

/** The semantics modifier. */
object o_2 {
    fun a(first: modifier.UiModifier, mergeDescendants: Boolean, properties: Any): modifier.UiModifier =
        first.then(modifier.Element("semantics", listOf(mergeDescendants, properties)))
}
