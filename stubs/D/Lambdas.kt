// Stands in for compiled lambdas of the UI toolkit (obfuscated D.j_2) and its tap-gesture detector (D.d1_2).
package D

import composestate.MutableValueState

/** Kind 15 (text, layout state, onClick) is the tap on a clickable text: onClick gets the offset of the character tapped. */
class j_2(vararg captured: Any?) : Z.RecordedLambda("D.j_2", captured, if (captured.size == 4 && captured[3] == 15) 1 else 0) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Any?): Any? {
        if (arity != 1) return super.invoke(position)
        val layout = (captured[1] as MutableValueState<*>).value as V0.L_2? ?: return Unit
        return (captured[2] as (Any?) -> Any?)(layout.b.e(position as Long))
    }
}

object d1_2 {
    /** Each press and its release, until cancelled: [onPress] hears the press (scope and position), [onTap] the release's position. */
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: E0.M_2, onPress: Any?, onTap: Any?) {
        while (true) {
            val down = (scope.b(E0.n_2.Main) as E0.m).a.firstOrNull { it.d && !it.h } ?: continue
            (onPress as (suspend (Any?, Long) -> Unit)?)?.invoke(scope, down.c)
            var up: E0.v_2? = null
            while (up == null) up = (scope.b(E0.n_2.Main) as E0.m).a.firstOrNull { !it.d }
            (onTap as ((Long) -> Any?)?)?.invoke(up.c)
        }
    }
}
