// Stands in for a compiled restart lambda of the payment SDK (obfuscated Fc.a_2).
package Fc

class a_2(vararg captured: Any?) : Z.RecordedLambda("Fc.a_2", captured)
