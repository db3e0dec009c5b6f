// Stands in for the navigation library's dialog content lambda (obfuscated Da.d_2): draws the entry's destination.
package Da

class d_2(vararg captured: Any?) : Z.RecordedLambda("Da.d_2", captured)
