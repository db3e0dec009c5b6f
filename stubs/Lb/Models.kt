// Stands in for a payment SDK UI model (obfuscated Lb.e_2; type only).
package Lb

class e_2
