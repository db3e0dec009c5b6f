// Stands in for a compiled semantics lambda of the payment SDK (obfuscated I.A_2).
package I

class A_2(vararg captured: Any?) : Z.RecordedLambda("I.A_2", captured, 1)
