// Stands in for the UI toolkit's float-pair packing (invented packing.*): two floats' bits in a Long, the first high.
package packing

object FloatPacking {
    @JvmStatic fun pack(first: Float, second: Float) = g5.d_2.d(first, second)
}
