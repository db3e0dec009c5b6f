// Stands in for the UI toolkit's rounded corner shape under an invented name: the M.i_2 stand-in.
package shape

object CornerShapes {
    fun rounded(radius: Float) = M.i_2.a(radius)
}
