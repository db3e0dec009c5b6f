/*
 * Small holders for Compose code: a composable block whose content call takes its arguments in the
 * other order, a launcher wrapper, and a callback alias.
 */
package app.compose.lambda

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer

/** Holds a composable; [content] draws it. */
class StateHolder(@JvmField val block: (Composer, Int) -> Any?) {
    /**
     * Swaps the order: block takes the composer first, while content takes changed first.
     */
    fun content(changed: Int, composer: Composer) = block(composer, changed)
}

/** Launches the sheet through an activity's result registration. */
class ActivitySheetLauncher(@JvmField val registration: ActivityResultLauncher<Any?>)

/** A callback run once focus is cleared. */
typealias KeyboardHandle = () -> Unit
