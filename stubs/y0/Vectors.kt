// Stands in for the UI toolkit's vector image builder (obfuscated y0.e_2): a named vector of filled paths.
package y0

/** A vector image: its [name], size, viewport and filled paths (each its path nodes and fill). */
data class ImageVector(val name: String, val width: Float, val height: Float, val viewport: List<Float>, val paths: List<Pair<List<Any>, Any?>>)

/**
 * Tint, blend mode and auto-mirror are ignored here; Compose's ImageVector.Builder keeps them in
 * the image.
 */
class e_2(
    private val name: String,
    private val width: Float,
    private val height: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    tint: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val paths = ArrayList<Pair<List<Any>, Any?>>()

    fun b() = ImageVector(name, width, height, listOf(viewportWidth, viewportHeight), paths.toList())

    companion object {
        /** Adds a path of [nodes] filled with [fill]. */
        fun a(builder: e_2, nodes: List<Any>, fill: Any?) = builder.paths.add(nodes to fill)
    }
}
