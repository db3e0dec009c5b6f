// Stands in for an activity result contract of the payment SDK (obfuscated Ab.r_2), by kind.
package Ab

class r_2(@JvmField val kind: Int)
