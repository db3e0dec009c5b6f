// Stands in for the payment SDK's institution composables (invented institutionitems.InstitutionItems): each records its call.
package institutionitems

import androidx.compose.runtime.Composer

object InstitutionItems {
    fun placeholderLogo(vararg args: Any?) = Composer.record("placeholderLogo", args)
    fun resultRow(vararg args: Any?) = Composer.record("resultRow", args)
}
