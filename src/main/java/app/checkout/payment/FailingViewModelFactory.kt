package app.checkout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that never builds a view model: every create call throws IllegalStateException.
 */
object FailingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException("Component could not be retrieved")
    }
}
