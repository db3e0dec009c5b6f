// Stand-in for the UI toolkit's viewModel() (the owner's view model of a class, made by the lifecycle library's provider), painterResource(), the payment SDK's primary-button label composable [g] and the image composable [d], which record their call.
package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object a_2 {
    /** The drawable of resource [id] from the LocalContext, kept by the composer. */
    @JvmStatic
    fun H(id: Int, composer: Composer, changed: Int): android.graphics.drawable.Drawable = composer.cache(id) {
        (composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as android.content.Context).getDrawable(id)!!
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun R(modelClass: Class<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): ViewModel {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            // Unlike Compose's viewModel(), this does not use the owner's own default factory when
            // no factory is given.
            ViewModelProvider.create(owner.viewModelStore, extras = extras)
        }
        val kClass = modelClass.kotlin as KClass<ViewModel>
        return if (key != null) provider.get(key, kClass) else provider.get(kClass)
    }

    fun g(vararg args: Any?) = Composer.record("PrimaryButtonLabel", args)

    /** The image composable: records its call. */
    fun d(vararg args: Any?) = Composer.record("Image", args)
}
