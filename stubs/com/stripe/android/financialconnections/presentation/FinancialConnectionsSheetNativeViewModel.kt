// Stands in for the payment SDK's connections sheet view model: [k] moves to a pane ([pane]); [d] takes actions ([actions]); its state and the url action n_2.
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

/** The action that opens [a]. */
data class n_2(@JvmField val a: String)

/** The sheet's state; [i] the part of it that the partner-auth pane follows. */
class FinancialConnectionsSheetNativeState(private val followed: Any?) {
    fun i() = followed
}
