// Stands in for the payment SDK's account-picker view model (obfuscated members): its scope (b), navigation manager (i),
// state and reducer (d), pane (l), the accounts its service offers and its analytics tracker.
package com.stripe.android.financialconnections.features.accountpicker

import analytics.EventTracker
import com.stripe.android.financialconnections.model.x_2
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationManager
import picker.PickerState

class AccountPickerViewModel(@JvmField val b: CoroutineScope, @JvmField val available: List<x_2>) {
    @JvmField val i = NavigationManager()
    @JvmField val tracker = EventTracker()
    @JvmField var state = PickerState()

    fun withState(block: (PickerState) -> Any?) {
        block(state)
    }

    fun d(reducer: (PickerState) -> PickerState) {
        state = reducer(state)
    }

    companion object {
        @JvmField val l = "account_picker"
    }
}
