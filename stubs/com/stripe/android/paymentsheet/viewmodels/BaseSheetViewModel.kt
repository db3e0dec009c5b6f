// Stands in for the payment SDK's sheet view model: the intent [u], the selection (set by [v]), the event reporter [d], the known payment methods [i] and the values the sheet reads.
package com.stripe.android.paymentsheet.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseSheetViewModel : androidx.lifecycle.ViewModel() {
    @JvmField val u = MutableStateFlow<Any?>(null)
    @JvmField val selection = MutableStateFlow<Any?>(null)
    @JvmField var d = EventReporter()
    @JvmField var i = MethodRegistry()
    @JvmField var k = Config()
    @JvmField var s: Any? = null
    @JvmField var y: Any? = null
    @JvmField var E: Any? = null
    @JvmField val M = Value()

    fun v(selection: Any?) {
        this.selection.value = selection
    }

    /** Keeps each event it is told: [b] a method picked (its code, the intent's method code, whether none was set). */
    class EventReporter {
        @JvmField val events = ArrayList<List<Any?>>()

        fun b(code: String?, intentCode: String?, noSelection: Boolean) {
            events.add(listOf(code, intentCode, noSelection))
        }
    }

    /** The sheet's configuration: [h] its use case. */
    class Config {
        @JvmField var h: Any? = null
    }
}

/** The payment methods the sheet knows, by code, each with the string resource of its label. */
class MethodRegistry : LinkedHashMap<String, MethodRegistry.Definition>() {
    class Definition(@JvmField val code: String, @JvmField val labelResId: Int)

    fun lookup(code: String): Definition? = get(code)
}

/** A value that [j] sets. */
class Value {
    @JvmField var value: Any? = null

    fun j(value: Any?) {
        this.value = value
    }
}
