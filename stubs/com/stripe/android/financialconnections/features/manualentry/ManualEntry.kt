// Stands in for the payment SDK's manual bank-account entry (plain): its state ([b] the account number) and a view model whose [d] sets the state.
package com.stripe.android.financialconnections.features.manualentry

data class ManualEntryState(@JvmField val account: String? = null, @JvmField val accountConfirmError: Int? = null) {
    fun b() = account
}

class ManualEntryViewModel(@JvmField var state: ManualEntryState) {
    fun d(reducer: (ManualEntryState) -> ManualEntryState) {
        state = reducer(state)
    }
}
