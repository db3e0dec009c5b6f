/*
 * ViewModel factory that always throws IllegalStateException, so no ViewModel can be built from
 * it.
 */
package app.checkout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object FailingViewModelFactory : ViewModelProvider.Factory {
    /**
     * The KClass overload delegates to the Class overload, so both fail the same way.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java)

    fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException("Component could not be retrieved")
    }
}
