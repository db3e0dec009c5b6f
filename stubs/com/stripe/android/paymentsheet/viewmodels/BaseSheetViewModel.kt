// Stands in for the payment SDK's sheet view model: the selection [u] (set by [v]), the known payment methods [i] and the values the sheet reads.
package com.stripe.android.paymentsheet.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseSheetViewModel : androidx.lifecycle.ViewModel() {
    @JvmField val u = MutableStateFlow<Any?>(null)
    @JvmField var d: Any? = null
    @JvmField var i = MethodRegistry()
    @JvmField var k: Any? = null
    @JvmField var s: Any? = null
    @JvmField var y: Any? = null
    @JvmField var E: Any? = null
    @JvmField var M: Any? = null

    fun v(selection: Any?) {
        u.value = selection
    }
}

/** The payment methods the sheet knows, by code, each with the string resource of its label. */
class MethodRegistry : LinkedHashMap<String, MethodRegistry.Definition>() {
    class Definition(@JvmField val code: String, @JvmField val labelResId: Int)

    fun lookup(code: String): Definition? = get(code)
}
