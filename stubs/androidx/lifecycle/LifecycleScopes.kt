// Stands in for the lifecycle library under an obfuscated name: an owner's scope (o0_2.g), cancelled once the owner is destroyed, and a view model's (o0_2.i, the served viewModelScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

object o0_2 {
    fun g(owner: LifecycleOwner): CoroutineScope {
        // A new scope on each call, unconfined and with a plain Job, where lifecycleScope is kept
        // per lifecycle, on the main dispatcher and supervised.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() })
        return scope
    }

    @JvmStatic fun i(viewModel: ViewModel) = viewModel.viewModelScope
}
