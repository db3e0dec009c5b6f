/*
 * Keeps the last chosen place prediction in a view model and offers a suspend block that sets it
 * from a coroutine.
 */
package app.address

import androidx.lifecycle.ViewModel
import app.places.Prediction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The address form's view model: the place prediction chosen last. */
class PredictionViewModel : ViewModel() {
    /**
     * Null until a prediction is chosen; since a StateFlow skips equal values, choosing an equal
     * prediction again emits nothing new.
     */
    @JvmField val selected = MutableStateFlow<Prediction?>(null)
}

/** Chooses [prediction] on [viewModel]. */
class SelectPredictionLambda(private val viewModel: PredictionViewModel, private val prediction: Prediction, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call replaces any earlier choice and never suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selected.value = prediction
    }
}
