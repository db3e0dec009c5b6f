// Stands in for the navigation library's dialog navigator (obfuscated E3 names): navigator, destination, content lambda.
package E3

/** The dialog navigator. */
class i_2 : D3.P_2()

/** A dialog destination with its dialog properties [x]. */
class h_2(@JvmField val x: Any?)

class j_2(vararg captured: Any?) : Z.RecordedLambda("E3.j_2", captured, 2)

/** A navigator of the back stack's entries. */
class f_2 : D3.P_2()
