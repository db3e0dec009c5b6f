// Stands in for the payment SDK's connections sheet activity: its delegated properties [v] and its navigation host composable [o].
package com.stripe.android.financialconnections.ui

import androidx.compose.runtime.Composer
import kotlin.reflect.KProperty

open class FinancialConnectionsSheetNativeActivity : android.app.Activity() {
    fun o(vararg args: Any?) = Composer.record("FinancialConnectionsSheetNativeActivity.o", args)

    companion object {
        @JvmField val v = emptyArray<KProperty<*>>()
    }
}
