// Stands in for payment SDK dialog composables under an invented name: each records its call.
package dialog

import androidx.compose.runtime.Composer

object DialogContent {
    fun DialogMicrodeposit(vararg args: Any?) = Composer.record("DialogMicrodeposit", args)
    fun DialogTitle(vararg args: Any?) = Composer.record("DialogTitle", args)
    fun DialogSection(vararg args: Any?) = Composer.record("DialogSection", args)
    fun SheetDialog(vararg args: Any?) = Composer.record("SheetDialog", args)
    fun renderContent(vararg args: Any?) = Composer.record("renderContent", args)
}
