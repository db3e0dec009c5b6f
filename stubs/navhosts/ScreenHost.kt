// Stands in for the payment SDK's screen host (invented navhosts.* name): records the entry it shows.
package navhosts

import androidx.compose.runtime.Composer

class ScreenHost {
    fun content(vararg args: Any?) = Composer.record("ScreenHost.content", args)
}
