// Stands in for an activity result callback of the payment SDK (obfuscated Db.s_2) around [a].
package Db

class s_2(@JvmField val a: Any?)
