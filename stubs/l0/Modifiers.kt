// Stands in for the UI toolkit's Modifier under its obfuscated names (l0.p_2 the type, l0.m the empty one) and modifier materializing.
package l0

import androidx.compose.runtime.Composer

typealias p_2 = modifier.UiModifier

typealias m = modifier.UiModifier.Companion

object a_2 {
    /** The modifier as the node gets it: this stand-in has no composed elements to resolve. */
    @JvmStatic
    fun c(composer: Composer, modifier: p_2): p_2 = modifier
}
