// Stands in for the cloud database's index byte encoder (obfuscated o6.b_2): keeps the numbers, strings and bytes written, in order.
package o6

class b_2 {
    @JvmField val written = ArrayList<Any>()

    fun Z(value: Long) {
        written.add(value)
    }

    fun Z(value: Int) = Z(value.toLong())

    fun X(value: Double) {
        written.add(value)
    }

    fun a0(value: String) {
        written.add(value)
    }

    fun W(value: ByteArray) {
        written.add(value.toList())
    }
}
