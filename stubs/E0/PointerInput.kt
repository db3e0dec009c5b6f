// Stands in for the UI toolkit's pointer input change (obfuscated E0.v_2): position [c], pressed [d], pressed before [h].
package E0

class v_2(@JvmField val c: Long, @JvmField val d: Boolean, @JvmField val h: Boolean) {
    @JvmField var consumed = false

    fun b() = consumed
}
