/*
 * Drives the payment-method sheet as a back stack of immutable screens held in one state flow,
 * where every change writes a whole new list. User actions go through handleAction. A
 * payment-method action launches a coroutine; any other action is copied into the screens that
 * react to it. Saving a method cuts the stack down to its saved-methods screens. initialize loads
 * the saved methods from the service and resets the stack to one screen, or shows the error on the
 * top screen. Service failures arrive inside Result values and become messages through
 * displayMessageFor with the error config.
 */
package app.checkout.payment

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorConfig
import errors.displayMessageFor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import paymentmethod.ComposeView2
import paymentmethod.CreateParams
import paymentmethod.IntentDetails
import paymentservice.PaymentService

/** The payment-method sheet: its back stack of screens and its calls to the payment service. */
class PaymentViewModel(
    @JvmField val resources: Resources,
    @JvmField val paymentService: PaymentService,
    @JvmField val config: ErrorConfig,
) : ViewModel() {
    @JvmField val logger = Logger()
    /**
     * Starts with one empty saved-methods screen. The top is the last element, and every write
     * below replaces the list rather than changing it in place, so collectors see each change.
     */
    @JvmField val backStack = MutableStateFlow<List<Screen>>(listOf(SavedMethodsScreen()))

    /** The screen on top of the back stack as it is now. */
    val currentScreen: StateFlow<Screen> get() = MutableStateFlow(backStack.value.last())

    /** A method just saved, which the saved-methods screen puts first and selects. */
    @JvmField var pendingPaymentMethod: ComposeView2? = null

    /** Loads the customer's saved methods into a fresh saved-methods screen. */
    suspend fun initialize() {
        // The block runs in a child scope that returns once it and its children finish, and its
        // outcome comes back as a Result.
        coroutineScope(SuspendResultLambda(this))
            .onSuccess { methods -> backStack.value = listOf(SavedMethodsScreen(methods as List<ComposeView2>)) }
            .onFailure { showError(displayMessageFor(it, config)) }
    }

    /**
     * Passes straight to the service and leaves the stack unchanged; the caller handles the
     * Result.
     */
    suspend fun createPaymentMethod(params: CreateParams): Result<ComposeView2> = paymentService.createPaymentMethod(params)

    /** Confirms the setup intent that saves [paymentMethod] to the customer. */
    suspend fun handleIntent(intent: IntentDetails, clientSecret: String, paymentMethod: ComposeView2): Result<IntentDetails> =
        paymentService.confirmSetupIntent(intent, clientSecret, paymentMethod)

    /**
     * A PaymentMethodAction is handled first and ends the call. It runs in viewModelScope, so the
     * work stops when the view model is cleared, and the stack is not touched here.
     */
    fun handleAction(action: PaymentAction) {
        if (action is PaymentMethodAction) {
            viewModelScope.launch(block = PaymentResultLambda(this, action.paymentMethod))
            return
        }
        // Every screen on the stack is mapped, not only the top one, so a message or selection
        // also reaches saved-methods screens under a form. Screen and action pairs not listed keep
        // their screen as it is.
        backStack.value = backStack.value.map { screen ->
            when {
                screen is SavedMethodsScreen && action is SelectionAction -> screen.copy(selection = action.event.selection)
                // The callback decides the new screen; onPaymentMethodUpdated uses this to swap
                // one method.
                screen is SavedMethodsScreen && action is CallbackAction -> action.callback(screen)
                screen is SavedMethodsScreen && action is MessageAction -> screen.copy(message = action.message)
                // Example: form params of null give a form state with no selection and enabled
                // false; any non-null params enable the form.
                screen is FormScreen && action is FormAction ->
                    screen.copy(formState = FormState(action.event.params), enabled = action.event.params != null)
                else -> screen
            }
        }
    }

    /** Goes back to the saved-methods screen, which shows [paymentMethod] first and selected. */
    fun onPaymentMethodSaved(paymentMethod: ComposeView2) {
        pendingPaymentMethod = paymentMethod
        // Form screens are dropped, so the stack ends on a saved-methods screen; if it held none,
        // the list becomes empty.
        backStack.value = backStack.value.filterIsInstance<SavedMethodsScreen>().map { ViewModelActionLambda(this, 0)(it) as Screen }
    }

    /** Puts [paymentMethod] in place of the saved method with its id. */
    fun onPaymentMethodUpdated(paymentMethod: ComposeView2) = handleAction(CallbackAction { screen ->
        screen.copy(paymentMethods = screen.paymentMethods.map { if (it.id == paymentMethod.id) paymentMethod else it })
    })

    /** Shows [message] on the current screen and ends its processing. */
    fun showError(message: String?) {
        // Needs a non-empty stack, since last() throws on an empty list. Only the top is replaced,
        // by its copy, and the screens under it are kept; the when needs no else because Screen is
        // sealed.
        backStack.value = backStack.value.dropLast(1) + when (val screen = backStack.value.last()) {
            is FormScreen -> screen.copy(error = message, isProcessing = false)
            is SavedMethodsScreen -> screen.copy(error = message)
        }
    }
}
