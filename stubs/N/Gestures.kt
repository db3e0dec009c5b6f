// Stands in for the UI toolkit's text-field gesture parts (obfuscated N names): a pointer observer, a drag state, composables, a text field's content.
package N

import androidx.compose.runtime.Composer

/** Hands each pressed position to [b] ([b].b). */
class k0_2 {
    class Positions {
        @JvmField val positions = ArrayList<Long>()

        fun b(position: Long) {
            positions.add(position)
        }
    }

    @JvmField val b = Positions()
}

/** A drag state: [e] takes each drag amount, kept in [amounts]. */
class q0_2 {
    @JvmField val amounts = ArrayList<Long>()

    fun e(amount: Long) {
        amounts.add(amount)
    }
}

object b0_2 {
    fun h(vararg args: Any?) = Composer.record("N.b0_2.h", args)
}

/** A content block; [a] draws it. */
class M0_2(@JvmField val name: String) {
    fun a(changed: Int, composer: Composer) = composer.emit(name)
}

/** Text-field content of a value and a flag. */
class H_2(@JvmField val value: Any?, @JvmField val flags: Int)
