// Stands in for the UI toolkit's back handler (invented backhandling.* name): records it with its action.
package backhandling

import androidx.compose.runtime.Composer

object BackHandlers {
    /**
     * Only records the call, where Compose's BackHandler also takes back presses.
     */
    fun handleBack(vararg args: Any?) = Composer.record("BackHandler", args)
}
