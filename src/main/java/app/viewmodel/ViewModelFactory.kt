/*
 * Creates view models by reflection for the lifecycle library, passing the Application given here
 * to a public constructor that takes one.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Makes a view model through its (Application) constructor when it has one, else through its empty one. */
class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val type = modelClass.java
        return try {
            type.getConstructor(Application::class.java).newInstance(application)
        } catch (e: NoSuchMethodException) {
            // Only a missing constructor reaches here; without either public constructor,
            // NoSuchMethodException escapes, and failures inside a constructor are not caught.
            type.getConstructor().newInstance()
        }
    }
}
