// Stand-in for the maps heatmap's colour gradient (obfuscated outside code).
package gradient

class ColorGradient(@JvmField val colors: IntArray, @JvmField val startPoints: FloatArray)
