// Stands in for a payment SDK type (obfuscated Ka.s_2): type only.
package Ka

class s_2
