package app.math

/** A number held as three 32-bit parts, [high] first. */
class BigIntTriple(@JvmField val high: Int, @JvmField val mid: Int, @JvmField val low: Int)
