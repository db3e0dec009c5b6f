// Stands in for a compiled icon lambda (obfuscated Ea.h_2, kind 5): the phone field's country selector.
package Ea

class h_2(controller: Any?, enabled: Boolean, changed: Int, kind: Int) : Z.RecordedLambda("Ea.h_2", arrayOf(controller, enabled), 2)
