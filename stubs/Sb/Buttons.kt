// Stands in for compiled button lambdas (obfuscated Sb.o_2): kind 2 the confirm button, kind 3 the dismiss button, each handed its click.
package Sb

class o_2(changed: Int, kind: Int, onClick: () -> Unit) : Z.RecordedLambda("Sb.o_2", arrayOf(kind, onClick), 2)

/** A payment SDK UI model (type only). */
class C_2
