// Stands in for the payment SDK's modal composable (invented modal.*): records its call.
package modal

import androidx.compose.runtime.Composer

object ModalContent {
    fun renderModal(vararg args: Any?) = Composer.record("renderModal", args)
}
