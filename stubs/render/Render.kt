// Stand-in for the UI toolkit's draw state, its canvas (what is drawn, the clip, the platform canvas) and the subtitle's timed cues (obfuscated outside code).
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

    /** What was drawn, in order: a shape or a paragraph, its packed colour and the clip it was drawn in. */
    @JvmField val drawn = ArrayList<List<Any?>>()

    /** The clip rectangle, null for none; [e] saves it and [p] restores the last one saved. */
    @JvmField var clip: Any? = null
    private val saved = ArrayList<Any?>()

    /** The platform canvas under this one. */
    val nativeCanvas by lazy { android.graphics.Canvas() }

    /**
     * Only the clip is saved, so p does not undo translate or scale, unlike Compose's save and
     * restore, which also keep the transform.
     */
    fun e() {
        saved.add(clip)
    }

    fun p() {
        clip = saved.removeAt(saved.size - 1)
    }

    fun k(shape: Any?, paint: e6.m) = draw(shape, paint.color)

    fun draw(shape: Any?, color: Long) = drawn.add(listOf(shape, color, clip))
}

/** [size] packs the width in the upper and the height in the lower 32 bits. */
class DrawState(@JvmField var size: Long) {
    @JvmField
    val canvas = DrawCanvas()

    fun B() = canvas
}

interface TimedCues {
    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTime(index: Int): Long

    fun getCues(timeUs: Long): List<*>

    fun getEventTimeCount(): Int
}
