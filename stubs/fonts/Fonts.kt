// Stand-in for the UI toolkit's font weight, resource font and font variation settings.
package fonts

data class FontWeightSpec(val weight: Int) {
    companion object {
        @JvmField
        val defaultWeight = FontWeightSpec(400)
    }
}

class VariationSettings

data class ResourceFontSpec(val resId: Int, val weight: FontWeightSpec?, val style: Int, val variationSettings: VariationSettings)
