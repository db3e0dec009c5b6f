// Stands in for the UI toolkit's scrolling logic (obfuscated D names): a vertical scroll whose consumer [E0_2.h] takes a delta and returns what it used.
package D

/** A scroll: [G] keeps the caller's direction, [F] the logic. */
class n_2(@JvmField val G: Boolean, @JvmField val F: E0_2)

/** A scroll scope over the logic [a]. */
class B0_2(@JvmField val a: E0_2)

/** The logic of a vertical scroll; [reverse] turns deltas round, [h] consumes a delta. */
class E0_2(private val reverse: Boolean, @JvmField val h: (Float) -> Float) {
    fun g(delta: Float): Long = g5.d_2.d(0f, delta)

    fun d(offset: Long): Long = if (reverse) g5.d_2.d(-r0.b_2.d(offset), -r0.b_2.e(offset)) else offset

    fun f(offset: Long): Float = r0.b_2.e(offset)

    companion object {
        /** Scrolls [logic] by [offset] through [consumer]; returns the packed offset used. */
        fun a(logic: E0_2, consumer: (Float) -> Float, offset: Long, source: Int): Long = logic.g(consumer(logic.f(offset)))
    }
}
