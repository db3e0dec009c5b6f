// Stands in for the UI toolkit's scroll values (obfuscated I names): a scope and an offset value.
package I

class z_2

class b_2(@JvmField val a: Long)
