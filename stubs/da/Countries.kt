// Stands in for the payment SDK's country entries (obfuscated da names): an entry [d_2] of a country [c_2] with its code [c_2.a].
package da

class c_2(@JvmField val a: String, @JvmField val name: String)

class d_2(@JvmField val a: c_2)
