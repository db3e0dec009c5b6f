// Stands in for the payment SDK's code-entry field (obfuscated yc.b0_2): one box a character, its colours (yc.c0_2) and the focus callback of a box (yc.d0_2).
package yc

import kotlinx.coroutines.flow.StateFlow

/** The field: its controller [b] holds the value [Values.a] of each box. */
class b0_2(values: List<StateFlow<String>>) {
    class Values(@JvmField val a: List<StateFlow<String>>)

    @JvmField val b = Values(values)
}

class c0_2

class d0_2(vararg captured: Any?) : Z.RecordedLambda("yc.d0_2", captured, 1)
