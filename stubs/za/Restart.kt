// Stands in for a compiled restart lambda of the payment SDK (obfuscated za.e_2).
package za

class e_2(vararg captured: Any?) : Z.RecordedLambda("za.e_2", captured)
