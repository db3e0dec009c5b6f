// Stands in for the UI toolkit's semantics (obfuscated S0.A_2, S0.y_2, S0.o_2): a receiver of semantics properties, the setter of one, the semantics modifier.
package S0

/** A receiver of semantics properties: a semantics configuration. */
typealias A_2 = semantics.SemanticsConfig

/** [a] sets its property (one with no value of its own) on the receiver. */
object y_2 {
    fun a(receiver: A_2) {
        receiver.set(this, Unit)
    }
}

/** The semantics modifier. */
object o_2 {
    fun a(first: modifier.UiModifier, mergeDescendants: Boolean, properties: Any): modifier.UiModifier =
        first.then(modifier.Element("semantics", listOf(mergeDescendants, properties)))
}
