// Stand-in for the UI toolkit's density-independent length.
package units

data class DpValue(@JvmField val value: Float)
