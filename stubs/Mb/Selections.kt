// Stands in for the payment SDK's payment selections (obfuscated Mb names): a new card and a new method of another kind.
package Mb

open class k_2

/** A new card: create params [a], brand [b], reuse request [c], method options [d]. */
class f_2(@JvmField val a: pb.o1_2, @JvmField val b: pb.h_2, @JvmField val c: Any?, @JvmField val d: pb.t1_2?) : k_2()

/** A new method shown as [a] with icons [b], [c], [d]; create params [e], reuse request [f], method options [g]. */
class g_2(
    @JvmField val a: String,
    @JvmField val b: Int,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: pb.o1_2,
    @JvmField val f: Any?,
    @JvmField val g: pb.t1_2?,
) : k_2()
