// Stands in for the payment SDK's selection models: a chosen saved method, a selection made on the list,
// and the result that a launched selection screen hands back.
package selection

import paymentmethod.ComposeView2

data class SavedSelection(val paymentMethod: ComposeView2, val walletType: String?)

class SelectionEvent(@JvmField val selection: SavedSelection?)

class SelectionResult(@JvmField val value: Any?)
