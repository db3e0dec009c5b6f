// Stands in for a compiled press handler of the UI toolkit (obfuscated N.B0_2: a suspend lambda of a press scope and position).
package N

class B0_2(vararg captured: Any?) : Z.RecordedLambda("N.B0_2", captured, 3)
