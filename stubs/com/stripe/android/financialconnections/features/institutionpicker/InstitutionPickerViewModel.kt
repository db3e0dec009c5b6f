// Stands in for the payment SDK's institution picker view model: [d] takes its events, kept in [events].
package com.stripe.android.financialconnections.features.institutionpicker

class InstitutionPickerViewModel : androidx.lifecycle.ViewModel(), actions.StateReducer {
    @JvmField val events = ArrayList<Any?>()

    override fun d(event: Any?) {
        events.add(event)
    }
}
