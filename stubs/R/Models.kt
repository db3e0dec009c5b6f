// Stands in for a payment SDK UI model (obfuscated R.M_2; type only).
package R

class M_2
