/*
 * Three shared single-argument callbacks, chosen by variant. Variant 0 casts its input to String
 * and returns Unit, variant 1 passes a SemanticsConfig to y_2.a and returns Unit, and any other
 * variant returns i() of a FinancialConnectionsSheetNativeState.
 */
package jallelor.compose

import S0.y_2

import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState

import semantics.SemanticsConfig

import kotlin.jvm.internal.Lambda

class SheetStateCallbacks(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * An input of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                // Accepts the text and ignores it.
                input as String
                Unit
            }
            1 -> {
                y_2.a(input as SemanticsConfig)
                Unit
            }
            else -> (input as FinancialConnectionsSheetNativeState).i()
        }
    }

    companion object {
        @JvmField
        val ignoreText = SheetStateCallbacks(1, 0)

        @JvmField
        val applySemantics = SheetStateCallbacks(1, 1)

        @JvmField
        val selectState = SheetStateCallbacks(1, 2)
    }
}
