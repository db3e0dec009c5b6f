// Stand-in for the UI toolkit's draw state, its canvas and the subtitle's timed cues (obfuscated outside code).
package render

/** A canvas that keeps its transform: a point maps to (x * scaleX + translateX, y * scaleY + translateY). */
class DrawCanvas {
    var translateX = 0f
        private set
    var translateY = 0f
        private set
    var scaleX = 1f
        private set
    var scaleY = 1f
        private set

    fun translate(dx: Float, dy: Float) {
        translateX += dx * scaleX
        translateY += dy * scaleY
    }

    fun scale(sx: Float, sy: Float) {
        scaleX *= sx
        scaleY *= sy
    }
}

/** [size] packs the width in the upper and the height in the lower 32 bits. */
class DrawState(@JvmField var size: Long) {
    @JvmField
    val canvas = DrawCanvas()
}

interface TimedCues {
    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTime(index: Int): Long

    fun getCues(timeUs: Long): List<*>

    fun getEventTimeCount(): Int
}
