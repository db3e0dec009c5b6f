// Stands in for the payment SDK's form field values (obfuscated Kb.d_2): each field's entry [a] and the customer's reuse request [c].
package Kb

class d_2(@JvmField val a: Map<yc.V, Bc.a_2>, @JvmField val c: Any?)
