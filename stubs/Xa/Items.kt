// Stands in for a payment SDK list item (obfuscated Xa.a_2).
package Xa

class a_2
