// Stands in for the UI toolkit's material components (obfuscated S names): each records its call on the composer.
package S

import androidx.compose.runtime.Composer
import composestate.MutableValueState

object e0_2 {
    fun a(vararg args: Any?) = Composer.record("S.e0_2.a", args)
    fun c(vararg args: Any?) = Composer.record("S.e0_2.c", args)
    fun g(vararg args: Any?) = Composer.record("S.e0_2.g", args)
    fun h(vararg args: Any?) = Composer.record("S.e0_2.h", args)
    fun i(vararg args: Any?) = Composer.record("S.e0_2.i", args)

    /** Values that content gets through a composition local, kept by the composer. */
    fun w(changed: Int, composer: Composer): Any = composer.cache("w") { modifier.Element("S.e0_2.w", emptyList()) }
    fun x(changed: Int, composer: Composer): Any = composer.cache("x") { modifier.Element("S.e0_2.x", emptyList()) }
}

/** Text ([b]) and the text style given to content ([a]). */
object j2_2 {
    fun a(vararg args: Any?) = Composer.record("S.j2_2.a", args)
    fun b(vararg args: Any?) = Composer.record("S.j2_2.b", args)
}

object t0_2 {
    fun a(vararg args: Any?) = Composer.record("S.t0_2.a", args)
}

/** A content lambda drawn from a state. */
class x_2(state: Any?, kind: Int) : Z.RecordedLambda("S.x_2", arrayOf(state, kind))

/**
 * A modal sheet's state: [b] holds the check ([b].d) that a target value passes before the
 * sheet moves; [c] hides the sheet and [e] shows it.
 */
class a1_2(confirmValueChange: (Any?) -> Boolean) {
    class Anchors(@JvmField val d: (Any?) -> Boolean)

    @JvmField val b = Anchors(confirmValueChange)
    @JvmField val visible = MutableValueState(false)

    suspend fun c() {
        visible.value = false
    }

    suspend fun e() {
        visible.value = true
    }
}
