// Stand-in for a media parser's bit reader: reads bits most significant first from a byte array.
package bitstream

class BitReader(private val data: ByteArray) {
    private var position = 0

    fun bitsLeft(): Int = data.size * 8 - position

    fun readBit(): Boolean = readBits(1) == 1

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            value = (value shl 1) or ((data[position / 8].toInt() shr (7 - position % 8)) and 1)
            position++
        }
        return value
    }

    fun skipBit() = skipBits(1)

    fun skipBits(count: Int) {
        check(count <= bitsLeft())
        position += count
    }
}
