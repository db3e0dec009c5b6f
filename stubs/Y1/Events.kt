// Stands in for an event type of the UI toolkit whose role is not known (obfuscated Y1.b_2).
package Y1

/** An event carrying [a]. */
class b_2(@JvmField val a: Any?)
