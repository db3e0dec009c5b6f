// Stands in for the UI toolkit's scroll callback interface, which its SAM adapters wrap as a function.
package scroll

fun interface ScrollAdapter : Function<Float> {
    fun onScroll(delta: Float): Float
}
