// Stands in for AndroidX Activity's back event (obfuscated F3.b_2): the values of a platform back gesture event.
package F3

data class b_2(
    @JvmField val swipeEdge: Int,
    @JvmField val progress: Float,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val frameTimeMillis: Long,
)
