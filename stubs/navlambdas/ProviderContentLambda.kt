// Stand-in for the navigation library's owners-provider content: the entry's saved-state provider inside the provided owners.
package navlambdas

import androidx.compose.runtime.Composer
import composable.ComposableFunction
import saveable.StateHolderRef

class ProviderContentLambda(
    private val holder: StateHolderRef,
    private val content: ComposableFunction,
    private val changed: Int,
    kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        bridge.PluginHelpers.ViewModelContent(holder, content, composer, ((changed shr 3) and 0x70) or 8)
}
