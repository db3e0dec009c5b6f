/*
 * Pairs an optional float factor with a mutable BoundSpec range and gives the pair value equality
 * and a matching hash over both.
 */
package app.compose.lambda

class FloatPair(@JvmField val factor: Float?, @JvmField var range: BoundSpec) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is FloatPair) {
            if ((other.factor as Any?) == (factor as Any?) && other.range == range) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null factor hashes as 0 through Kotlin's nullable hashCode, and because range is a
        // var, changing it after storage in a hashed collection changes the hash.
        val combined = Hashing.combineHash(0, factor.hashCode() * 31, 31)
        return range.hashCode() + combined
    }
}
