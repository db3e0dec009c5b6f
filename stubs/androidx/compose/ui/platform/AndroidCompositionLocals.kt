// Stands in for the UI toolkit's Android composition locals (obfuscated members): the context [b], the view [f], the host composable [a].
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer

object AndroidCompositionLocals_androidKt {
    /**
     * Null when not provided, where Compose's LocalContext and LocalView throw.
     */
    @JvmField val b = Z.n1_2 { null }
    @JvmField val f = Z.n1_2 { null }

    fun a(vararg args: Any?) = Composer.record("AndroidCompositionLocals.a", args)
}

/** Shows and hides the software keyboard; the host hands one in. */
interface SoftwareKeyboardController
