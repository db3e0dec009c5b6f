// Stands in for the UI toolkit's packed two-int value class (invented geometry.Packed).
package geometry

data class Packed(@JvmField val value: Long)
