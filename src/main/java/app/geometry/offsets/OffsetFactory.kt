package app.geometry.offsets

/**
 * Builds an offset from two floats by delegating to the g5 factory.
 */
object OffsetFactory {
    @JvmStatic
    fun of(x: Float, y: Float) = g5.d_2.d(x, y)
}
