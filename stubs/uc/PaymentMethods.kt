// Stands in for the payment SDK's supported payment method (obfuscated uc.c_2): code [a], display name resource [c], icons and tint [d], [e], [f].
package uc

data class c_2(@JvmField val a: String, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: String?, @JvmField val f: String?)
