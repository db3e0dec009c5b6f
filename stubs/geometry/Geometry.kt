// Stand-in for the UI toolkit's packed geometry values (sizes, offsets, layout direction, alignment).
package geometry

/** A width and height packed into one Long: width in the high 32 bits, height in the low. */
class SizeValue(@JvmField val packedValue: Long) {
    val a get() = packedValue
    val packed get() = packedValue

    override fun equals(other: Any?): Boolean = other is SizeValue && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = "SizeValue(" + width(packedValue) + " x " + height(packedValue) + ")"

    companion object {
        @JvmStatic
        fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun width(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun height(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun same(a: Long, b: Long) = a == b
    }
}

/** An x and y packed into one Long: x in the high 32 bits, y in the low. */
class OffsetValue(@JvmField val packedValue: Long) {
    val packed get() = packedValue

    override fun equals(other: Any?): Boolean = other is OffsetValue && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = "OffsetValue(" + x(packedValue) + ", " + y(packedValue) + ")"

    companion object {
        @JvmStatic
        fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun x(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun y(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

        @JvmStatic
        fun subtract(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        @JvmStatic
        fun areEqual(a: Long, b: Long) = a == b
    }
}

enum class Direction { Ltr, Rtl }

/** Places content inside a space by bias: -1 is the start or top edge, 0 the centre, 1 the end or bottom. */
class Alignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) {
    /** The offset of content of packed [size] inside packed [space]. */
    fun align(size: Long, space: Long, direction: Direction): Long {
        val centerX = (SizeValue.width(space) - SizeValue.width(size)) / 2f
        val centerY = (SizeValue.height(space) - SizeValue.height(size)) / 2f
        val bias = if (direction == Direction.Ltr) horizontalBias else -horizontalBias
        return OffsetValue.pack(Math.round(centerX * (1 + bias)), Math.round(centerY * (1 + verticalBias)))
    }

    override fun equals(other: Any?): Boolean =
        other is Alignment && other.horizontalBias == horizontalBias && other.verticalBias == verticalBias

    override fun hashCode(): Int = horizontalBias.hashCode() * 31 + verticalBias.hashCode()
}

object OffsetMath {
    /** A packed float offset (r0.b_2) rounded to a packed integer one. */
    @JvmStatic
    fun round(offset: Long): Long = OffsetValue.pack(Math.round(r0.b_2.d(offset)), Math.round(r0.b_2.e(offset)))
}
