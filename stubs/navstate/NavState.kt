// Stand-in for the navigation library's back-stack entry view model (the key of the entry's saved state) and its restart lambda.
package navstate

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import composable.ComposableFunction
import navigation.BackStackEntryRef
import saveable.StateHolderRef
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Unlike the navigation library's view model, the key is always new and clearing leaves the
 * holder's state.
 */
class BackStackViewModel : ViewModel() {
    @JvmField
    val key: UUID = UUID.randomUUID()

    @JvmField
    var stateHolderRef: WeakReference<StateHolderRef>? = null
}

/** Composes the owners provider of [entry] again. */
class OwnersProviderRestarter(
    private val changed: Int,
    kind: Int,
    private val entry: BackStackEntryRef,
    private val holder: StateHolderRef,
    private val content: ComposableFunction,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        bridge.PluginHelpers.DialogNavigatorHost(entry, holder, content, composer, Z.B_2.y(changed or 1))
}
