// Stand-in for an overflow-checked int addition.
package bitmath

object CheckedMath {
    @JvmStatic
    fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)
}
