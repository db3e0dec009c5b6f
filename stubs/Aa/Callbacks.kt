// Stands in for compiled callback lambdas of the payment SDK (obfuscated Aa names).
package Aa

/** A result callback around [target]. */
class q_2(target: Any?, kind: Int) : Z.RecordedLambda("Aa.q_2", arrayOf(target, kind))

/** A callback that takes nothing. */
class o_2(vararg captured: Any?) : Z.RecordedLambda("Aa.o_2", captured)

/** A transition-spec lambda: gives the animation [spec] it holds, whatever the segment. */
class g_2(@JvmField val spec: Any?, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = spec
}
