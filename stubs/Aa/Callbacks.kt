// Stands in for compiled callback lambdas of the payment SDK (obfuscated Aa names).
package Aa

typealias p_2 = () -> Unit

/** A result callback around [target]. */
class q_2(target: Any?, kind: Int) : Z.RecordedLambda("Aa.q_2", arrayOf(target, kind))
