// Stands in for a compiled graphics-layer block of the UI toolkit (obfuscated o0.f_2).
package o0

class f_2(vararg captured: Any?) : Z.RecordedLambda("o0.f_2", captured, 1)
