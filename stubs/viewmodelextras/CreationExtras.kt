// Names under which the code uses the lifecycle library's view-model creation extras.
package viewmodelextras

import androidx.lifecycle.viewmodel.CreationExtras

typealias CreationExtrasMap = CreationExtras

object ExtrasDefaults {
    @JvmField
    val empty: CreationExtras = CreationExtras.Empty
}
