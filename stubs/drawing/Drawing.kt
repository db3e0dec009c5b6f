// Stand-in for the UI toolkit's draw scopes: the draw context (canvas, size, layer) and a scope that draws on a canvas.
package drawing

import android.graphics.Canvas
import geometry.Direction
import graphics.CanvasRef

interface DrawScopeRef {
    fun getDrawContext(): DrawContextRef
}

/** The context of [owner]: density and direction are kept in the owner's draw params. */
class DrawContextRef(@JvmField val owner: CanvasDrawScopeRef) {
    /** An empty canvas until one is set. */
    private var canvas = CanvasRef(Canvas())
    /**
     * Drawing on the default canvas does not throw here, unlike the toolkit's default EmptyCanvas,
     * whose calls throw.
     */
    private var size = 0L

    @JvmField
    var graphicsLayer: Any? = null

    fun getCanvas(): CanvasRef = canvas

    fun setCanvas(canvas: CanvasRef) {
        this.canvas = canvas
    }

    /** Width and height as floats, packed with width high. */
    fun getSize(): Long = size

    fun setSize(size: Long) {
        this.size = size
    }

    fun setDensity(density: Float) {
        owner.drawParams.density = density
    }

    fun setLayoutDirection(direction: Direction) {
        owner.drawParams.layoutDirection = direction
    }
}

class CanvasDrawScopeRef : DrawScopeRef {
    @JvmField
    val drawParams = DrawParams()

    @JvmField
    val drawContext = DrawContextRef(this)

    override fun getDrawContext() = drawContext

    class DrawParams {
        @JvmField var density = 1f
        @JvmField var layoutDirection = Direction.Ltr
    }
}
