// Stands in for the UI toolkit's font weights under an invented name: the fonts.FontWeightSpec stand-in.
package font

object FontWeights {
    @JvmField val bold = fonts.FontWeightSpec(700)
}
