// Stand-in for the maps heatmap's settings and tile source (obfuscated outside code).
package heatmap

import gradient.ColorGradient

class HeatmapSettings {
    @JvmField
    var radius = 0

    @JvmField
    var gradient: ColorGradient? = null

    @JvmField
    var opacity = 0.0

    @JvmField
    var maxIntensity = 0.0

    @JvmField
    var points: ArrayList<*>? = null
}

object HeatmapTileSource {
    /** Green at low intensity to red at the highest. */
    @JvmField
    val DEFAULT_GRADIENT = ColorGradient(intArrayOf(0xFF66E100.toInt(), 0xFFFF0000.toInt()), floatArrayOf(0.2f, 1f))
}
