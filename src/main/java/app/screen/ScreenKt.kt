/*
 * Composes a screen's content inside a restart group, then stores a ThemeModeLambda built from the
 * same arguments on what the group returns.
 */
package app.screen

import S.u1_2
import android.content.Context
import androidx.compose.runtime.Composer
import app.theme.ThemeModeLambda
import h0.s_2

object ScreenKt {
    /** Composes [content] in a restart group whose restart lambda composes the screen again with the same arguments. */
    @JvmStatic
    fun Screen(context: Context, flagA: Boolean, flagB: Boolean, state: u1_2, content: s_2, composer: Composer, changed: Int) {
        val group = composer.a0(-1421893473)
        // Shifting by 12 and masking with 0x0e passes on bits 13 to 15 of changed: 0x5000 gives
        // 0x04.
        content.invoke(group, (changed shr 12) and 0x0e)
        @Suppress("UNCHECKED_CAST")
        group.s()?.d = ThemeModeLambda(context, flagA, flagB, state, content, changed) as Any as (Composer, Int) -> Any?
    }
}
