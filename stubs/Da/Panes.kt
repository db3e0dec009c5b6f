// Stands in for a payment SDK pane (obfuscated Da names): its composable records its call; [j_2] a type it takes.
package Da

import androidx.compose.runtime.Composer

object i_2 {
    fun d(vararg args: Any?) = Composer.record("Da.i_2.d", args)
}

class j_2

/** A pane callback (type only). */
class h_2
