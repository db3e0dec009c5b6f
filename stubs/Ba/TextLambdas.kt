// Stands in for a compiled text lambda (obfuscated Ba.d_2): draws a resolvable text.
package Ba

class d_2(description: Va.u_2, changed: Int, kind: Int) : Z.RecordedLambda("Ba.d_2", arrayOf(description, kind), 2)
