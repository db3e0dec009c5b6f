/*
 * Single function object whose kind picks its job. Kinds 0 and 1 merge a pending payment method
 * into a saved-methods screen and return the new screen. Kinds 2, 3 and 4, and any other value,
 * wrap the input in an action, send it to handleAction and return Unit. Each branch casts its
 * input and throws ClassCastException on a mismatch.
 */
package app.checkout.payment

import forms.FormEvent
import selection.SavedSelection
import selection.SelectionEvent

class ViewModelActionLambda(val viewModel: PaymentViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            var viewState = input as SavedMethodsScreen
            val pending = viewModel.pendingPaymentMethod
            // Pending is cleared before use, so a second call adds nothing. For example, methods
            // [A, B] with pending P become [P, A, B], with P selected, the resource message set
            // and the error cleared.
            if (pending != null) {
                viewModel.pendingPaymentMethod = null
                viewState = viewState.copy(
                    paymentMethods = listOf(pending) + viewState.paymentMethods,
                    selection = SavedSelection(pending, null),
                    message = viewModel.resources.getString(2131821105),
                    error = null
                )
            }
            viewState
        }

        // Same merge as kind 0.
        1 -> {
            var viewState = input as SavedMethodsScreen
            val pending = viewModel.pendingPaymentMethod
            if (pending != null) {
                viewModel.pendingPaymentMethod = null
                viewState = viewState.copy(
                    paymentMethods = listOf(pending) + viewState.paymentMethods,
                    selection = SavedSelection(pending, null),
                    message = viewModel.resources.getString(2131821105),
                    error = null
                )
            }
            viewState
        }

        2 -> {
            val event = input as SelectionEvent
            viewModel.handleAction(SelectionAction(event))
            Unit
        }

        3 -> {
            val event = input as FormEvent
            viewModel.handleAction(FormAction(event))
            Unit
        }

        4 -> {
            // The cast cannot check the function's types, so a wrong function fails only when the
            // action later invokes it.
            @Suppress("UNCHECKED_CAST")
            val transform = input as (SavedMethodsScreen) -> SavedMethodsScreen
            viewModel.handleAction(CallbackAction(transform))
            Unit
        }

        else -> {
            // Any kind outside 0 to 4 lands here and needs a String input.
            val message = input as String
            viewModel.handleAction(MessageAction(message))
            Unit
        }
    }
}
