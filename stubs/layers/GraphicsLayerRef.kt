// Stand-in for the UI toolkit's graphics layer: its properties, its recorded content and the layers that depend on it.
package layers

import android.graphics.Matrix
import drawing.CanvasDrawScopeRef
import geometry.Direction
import graphics.CanvasRef
import graphics.Outline
import graphics.PaintRef
import graphics.PathRef

class GraphicsLayerRef(@JvmField val drawBlock: (CanvasDrawScopeRef) -> Unit, private val outline: Outline) {
    @JvmField var isReleased = false
    @JvmField var density = 1f
    @JvmField var layoutDirection = Direction.Ltr
    /** x and y packed as ints, x high. */
    @JvmField var topLeft = 0L
    /** Width and height packed as ints, width high. */
    @JvmField var size = 0L
    @JvmField var clip = false
    @JvmField var softwarePaint: PaintRef? = null
    @JvmField var outlinePath: PathRef? = null
    @JvmField var drawScope: CanvasDrawScopeRef? = null
    @JvmField var parentCount = 0
    @JvmField val impl = LayerImpl()
    @JvmField val childDependencies = Dependencies()

    fun getOutline(): Outline = outline

    /** Nothing to bring up to date before drawing: the properties apply as they are set. */
    fun prepare() {}

    fun drawContent(scope: CanvasDrawScopeRef) = drawBlock(scope)

    /** The layers this one draws: one in [dependency], or a set once there are two; the old ones from the last pass. */
    class Dependencies {
        @JvmField var tracking = false
        @JvmField var dependency: Any? = null
        @JvmField var dependencySet: Any? = null
        @JvmField var oldDependency: Any? = null
        @JvmField var oldDependencySet: Any? = null
    }

    /** The layer's render properties and its display list: the recorded drawing block. */
    class LayerImpl {
        @JvmField var alpha = 1f
        @JvmField var blendMode = 3
        @JvmField var colorFilter: Any? = null
        @JvmField var compositingStrategy = 0
        @JvmField var shadowElevation = 0f
        @JvmField val matrix = Matrix()
        private var recorded: ((CanvasDrawScopeRef) -> Unit)? = null

        fun hasDisplayList() = recorded != null

        /**
         * Keeps the block to run at each draw and ignores density, direction and layer; Compose's
         * GraphicsLayer runs the block here, once, and records its drawing into the layer's
         * display list with that density and direction.
         */
        fun record(density: Float, direction: Direction, layer: GraphicsLayerRef, block: (CanvasDrawScopeRef) -> Unit) {
            recorded = block
        }

        fun getShadowElevation() = shadowElevation
        fun getAlpha() = alpha
        fun getColorFilter() = colorFilter
        fun getBlendMode() = blendMode
        fun getCompositingStrategy() = compositingStrategy
        fun calculateMatrix() = matrix

        /** Replays the display list onto [canvas]. */
        fun draw(canvas: CanvasRef) {
            val scope = CanvasDrawScopeRef()
            scope.drawContext.setCanvas(canvas)
            recorded?.invoke(scope)
        }
    }
}
