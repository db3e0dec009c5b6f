// Stands in for the lifecycle library's empty view-model creation extras, under the name the code uses.
package viewmodelextras

import androidx.lifecycle.viewmodel.CreationExtras

object ExtrasDefaults {
    @JvmField
    val empty: CreationExtras = CreationExtras.Empty
}
