// Stands in for the payment SDK's 3-D Secure text customization (obfuscated ec.c_2 and its implementation ec.a_2).
package ec

interface c_2

/** Font name [a], colour [b] (e.g. "#FF0000"), size in sp [c] (0: unset). */
class a_2(@JvmField val a: String? = null, @JvmField val b: String? = null, @JvmField val c: Int = 0) : c_2
