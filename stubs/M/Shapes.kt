// Stands in for the UI toolkit's rounded corner shape factory (obfuscated M.i_2).
package M

/** A shape with rounded corners of [radius] (an int is a percent, a float dp). */
data class RoundedShape(@JvmField val radius: Number)

object i_2 {
    fun a(radius: Number) = RoundedShape(radius)

    fun rounded(radius: Float) = a(radius)
}
