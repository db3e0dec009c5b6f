// Stand-in for the UI toolkit's view-model-store-owner local.
package viewmodelowners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelOwners {
    @JvmField
    val localOwner = Z.n1_2 { null }

    /**
     * Gives null when no owner is provided, unlike LocalViewModelStoreOwner.current, which falls
     * back to the view tree's owner.
     */
    @JvmStatic
    fun currentOwner(composer: Composer): ViewModelStoreOwner? = composer.consume(localOwner) as ViewModelStoreOwner?
}
