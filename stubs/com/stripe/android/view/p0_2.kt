// Stands in for the payment SDK's compiled lambda (obfuscated p0_2) that carries two values; kind says which body it had.
package com.stripe.android.view

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.x_2

/** Kinds 22 (bring into view) and 23 (follow focus) are handed to focus modifiers; with no focus system here nothing calls them. */
class p0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Selects the account b in the picker a, or drops it from the selection.
        20 -> (a as AccountPickerViewModel).d { it.copy(selected = if (b in it.selected) it.selected - b as x_2 else it.selected + b as x_2) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
