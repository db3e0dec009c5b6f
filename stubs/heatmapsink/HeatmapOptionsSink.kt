// Stand-in for the maps plug-in's receiver of heatmap options (obfuscated outside code).
package heatmapsink

import gradient.ColorGradient

interface HeatmapOptionsSink {
    fun setGradient(gradient: ColorGradient?)

    fun setOpacity(opacity: Double)

    fun setRadius(radius: Int)

    fun setData(points: ArrayList<*>)

    fun setMaxIntensity(maxIntensity: Double)
}
