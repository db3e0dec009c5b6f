// Stands in for the JSON library's polymorphism validator (obfuscated Ad.e_2): [b] is the class discriminator it checks against.
package Ad

class e_2(@JvmField val b: String)
