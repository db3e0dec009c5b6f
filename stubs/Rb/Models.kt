// Stands in for a payment SDK UI model (obfuscated Rb.s_2; type only).
package Rb

class s_2
