// Stand-in for a code library's finite field GF(2^m), polynomials over it and bit-packed binary matrices.
package coding

import mathutil.MathHelpers

/** GF(2^[degree]) with elements as bit vectors, reduced by the irreducible [polynomial]. */
class FiniteField(@JvmField val degree: Int, @JvmField val polynomial: Int) {
    /** a^(2^m - 2), the inverse of a nonzero [a]: 2^m - 2 has bits 1 to m-1 set, so multiply a^2, a^4, ... a^(2^(m-1)). */
    fun inverse(a: Int): Int {
        var result = 1
        var power = a
        for (i in 1 until degree) {
            power = MathHelpers.fieldMultiply(power, power, polynomial)
            result = MathHelpers.fieldMultiply(result, power, polynomial)
        }
        return result
    }
}

/** [coefficients] from degree 0 up. */
class FieldPolynomial(@JvmField val field: FiniteField, @JvmField val coefficients: IntArray) {
    @JvmField
    val degree = coefficients.indexOfLast { it != 0 }

    fun coefficient(index: Int): Int = if (index in coefficients.indices) coefficients[index] else 0
}

/** [rows] packs 32 columns into each Int, column i at word i/32, bit i%32; [length] is the words per row. */
class BinaryMatrix {
    @JvmField var numRows = 0
    @JvmField var numColumns = 0
    @JvmField var length = 0
    @JvmField var rows: Array<IntArray> = emptyArray()
}
