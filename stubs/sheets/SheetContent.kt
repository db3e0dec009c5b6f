// Stands in for the payment SDK's payment-options sheet content and its state (invented sheets.* names): records its call.
package sheets

import androidx.compose.runtime.Composer

class SheetState

object SheetContent {
    fun content(vararg args: Any?) = Composer.record("SheetContent.content", args)
}
