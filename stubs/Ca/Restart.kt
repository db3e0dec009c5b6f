// Stands in for a compiled restart lambda of the payment SDK (obfuscated Ca.j_2).
package Ca

class j_2(vararg captured: Any?) : Z.RecordedLambda("Ca.j_2", captured)
