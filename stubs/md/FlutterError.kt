// Stands in for a host channel error (obfuscated md.f_2): its code [a] and message [b].
package md

class f_2(@JvmField val a: String, @JvmField val b: String?) : RuntimeException(b)
