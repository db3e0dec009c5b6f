// Stands in for the payment SDK's form field entry (obfuscated Bc.a_2): its value [a].
package Bc

class a_2(@JvmField val a: String?)
