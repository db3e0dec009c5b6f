// Stands in for the payment SDK's connections sheet view model: [k] moves to a pane ([pane]); [d] takes actions ([actions]).
package com.stripe.android.financialconnections.presentation

import kotlinx.coroutines.flow.MutableStateFlow

class FinancialConnectionsSheetNativeViewModel : androidx.lifecycle.ViewModel() {
    @JvmField val pane = MutableStateFlow<Any?>(null)
    @JvmField val actions = ArrayList<Any?>()

    fun k(pane: Any?) {
        this.pane.value = pane
    }

    fun d(action: Any?) {
        actions.add(action)
    }
}
