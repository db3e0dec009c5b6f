/*
 * Holds the button bar's buttons and provided values, defines locals with default factories, and
 * records the button bar and scaffold calls with the composer. The semantics local's default
 * factory gives null.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer

/** The buttons of a button bar. */
class ButtonBarState(@JvmField val buttons: List<Any?>)

/** Holds a provided [value]. */
class ProvidedValueHolder(@JvmField val value: Any?)

/** What [CompositionLocals.localKey] provides. */
class LocalValueProvider

object CompositionLocals {
    @JvmField val localKey = Z.n1_2 { LocalValueProvider() }
}

object SemanticsFactory {
    @JvmField val instance = Z.n1_2 { null }
}

/** The button bar and scaffold composables; each draws its call, and the content it is given, through the composer. */
object ButtonScaffold {
    @JvmStatic fun renderButtons(vararg args: Any?) = Composer.record("renderButtons", args)
}

object ScaffoldContent {
    @JvmStatic fun renderScaffold(vararg args: Any?) = Composer.record("renderScaffold", args)
}
