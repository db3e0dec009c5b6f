// Stands in for the UI toolkit's slider (invented slider.* names): its state moved by drags, and its composables, which record their call.
package slider

import androidx.compose.runtime.Composer
import composestate.MutableValueState

/** A slider over [range], [widthPx] pixels wide, at [valueState]. */
class SliderState(@JvmField val valueState: MutableValueState<Float>, private val widthPx: Float, private val range: ClosedFloatingPointRange<Float>) {
    /** The value change that a drag of [pixels] makes. */
    fun convertDelta(pixels: Float) = pixels / widthPx * (range.endInclusive - range.start)
}

class SliderDragTarget(@JvmField val sliderState: SliderState)

object SliderUpdates {
    @JvmStatic
    fun apply(state: MutableValueState<Float>, delta: Float) {
        state.value += delta
    }
}

object SliderComponents {
    @JvmStatic fun thumbSize(source: thumb.ThumbSource) = source.size

    @JvmStatic fun Slider(vararg args: Any?) = Composer.record("Slider", args)

    @JvmStatic fun SheetContent(vararg args: Any?) = Composer.record("SheetContent", args)
}
