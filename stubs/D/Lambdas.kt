// Stands in for a compiled lambda of the UI toolkit (obfuscated D.j_2).
package D

class j_2(vararg captured: Any?) : Z.RecordedLambda("D.j_2", captured)
