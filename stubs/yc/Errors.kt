// Stands in for a payment SDK field error (obfuscated yc.P_2): a string resource [a] and its format arguments [b].
package yc

class P_2(@JvmField val a: Int, @JvmField val b: Array<Any?>?)
