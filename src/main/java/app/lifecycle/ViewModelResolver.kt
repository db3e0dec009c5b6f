/*
 * Resolves view models from one provider, built at construction from the store, factory and
 * extras.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Android's view-model provider of a store; the lifecycle library's provider does the work. */
class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider.create(store, factory, extras)

    /**
     * Returns the model held in the store under key, creating it with the factory the first time;
     * a later call with the same key and class gets the same instance.
     */
    fun <T : ViewModel> get(key: String, modelClass: KClass<T>): T = provider.get(key, modelClass)
}
