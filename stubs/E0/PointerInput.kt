// Stands in for the UI toolkit's pointer input change (obfuscated E0.v_2): position [c], pressed [d], pressed before [h], time [uptime] (ms).
package E0

class v_2(@JvmField val c: Long, @JvmField val d: Boolean, @JvmField val h: Boolean, @JvmField val uptime: Long = 0L) {
    @JvmField var consumed = false

    fun b() = consumed
}
