// Stand-in for the UI toolkit's graphics: its canvas over an Android canvas, paint, paths, outlines and their helpers.
package graphics

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.ColorFilter
import android.graphics.RectF

/**
 * Wraps Android's Canvas, Paint and Path in thin holders whose methods pass each call straight to
 * the wrapped object, and keeps outlines as plain holders of a rectangle, a rounded rectangle or a
 * path.
 */
class CanvasRef(@JvmField val nativeCanvas: Canvas) {
    fun save() = nativeCanvas.save()

    fun restore() = nativeCanvas.restore()

    fun enableZ() = nativeCanvas.enableZ()

    fun disableZ() = nativeCanvas.disableZ()

    fun clipPath(path: PathRef) = nativeCanvas.clipPath(path.internalPath)

    companion object {
        @JvmStatic
        fun clipRect(canvas: CanvasRef, rect: RectF) = canvas.nativeCanvas.clipRect(rect)
    }
}

object CanvasConversions {
    @JvmStatic
    fun nativeCanvas(canvas: CanvasRef): Canvas = canvas.nativeCanvas
}

/** A paint whose [setBlendMode] takes the blend mode's index in PorterDuff.Mode (3 = SRC_OVER). */
class PaintRef {
    @JvmField
    val nativePaint = Paint()

    fun setAlpha(alpha: Float) {
        nativePaint.alpha = Math.round(alpha * 255)
    }

    fun setBlendMode(mode: Int) {
        nativePaint.xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.values()[mode])
    }

    fun setColorFilter(filter: Any?) {
        nativePaint.colorFilter = filter as ColorFilter?
    }
}

object GraphicsFactory {
    @JvmField
    val rectangleShape = RectangleShape

    @JvmStatic
    fun createPaint() = PaintRef()
}

class PathRef(@JvmField val internalPath: Path)

object Paths {
    @JvmStatic
    fun create() = PathRef(Path())
}

class RoundRectRef(@JvmField val rect: RectF, @JvmField val radius: Float)

object PathWrapper {
    @JvmStatic
    fun addRoundRect(path: PathRef, roundRect: RoundRectRef) =
        path.internalPath.addRoundRect(roundRect.rect, roundRect.radius, roundRect.radius, Path.Direction.CCW)
}

abstract class Outline

class RectangleOutline(@JvmField val rect: RectF) : Outline()

class RoundedOutline(@JvmField val roundRect: RoundRectRef) : Outline()

class PathOutline(@JvmField val path: PathRef) : Outline()

object Errors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
