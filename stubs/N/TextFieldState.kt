// Stands in for the UI toolkit's text field state (obfuscated N.f0_2): its layout, coordinates, selection and drawing values.
package N

import composestate.MutableValueState

class f0_2 {
    /** A text layout as the field holds it. */
    class Layout(@JvmField val a: V0.L_2)

    /** Where the field sits; [K] maps a local offset to the root. */
    fun interface Coordinates {
        fun K(offset: Long): Long
    }

    @JvmField var layout: Layout? = null
    @JvmField var coordinates: Coordinates? = null

    /** The selection and the deletion preview, as text ranges. */
    @JvmField val x = MutableValueState<Any?>(V0.N_2(0L))
    @JvmField val y = MutableValueState<Any?>(V0.N_2(0L))
    @JvmField var w = 0L
    @JvmField val v = e6.m()

    fun d() = layout
    fun c() = coordinates
}
