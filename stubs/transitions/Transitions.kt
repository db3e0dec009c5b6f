// Stands in for the UI toolkit's animated content: its scope, host and content (invented transitions.* names): each records its call.
package transitions

import androidx.compose.runtime.Composer

class TransitionScope

class TransitionContent {
    fun content(vararg args: Any?) = Composer.record("TransitionContent.content", args)
}

object TransitionHost {
    fun host(vararg args: Any?) = Composer.record("TransitionHost.host", args)
}
