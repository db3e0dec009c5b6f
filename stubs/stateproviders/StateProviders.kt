// Stands in for the UI toolkit's saveable-state provider (invented stateproviders.* name): records it and composes its content.
package stateproviders

import androidx.compose.runtime.Composer

object StateProviders {
    fun provide(vararg args: Any?) = Composer.record("StateProviders.provide", args)
}
