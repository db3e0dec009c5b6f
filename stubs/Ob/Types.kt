// Stands in for a payment SDK type (obfuscated Ob.a_2): type only.
package Ob

class a_2
