/*
 * Describes the payment-method sheet's screens as immutable data classes, which the view model
 * changes by copying. It also defines the actions a user raises and the outcomes of payment
 * service calls. Screen is sealed, so a when over it only needs the saved-methods and form cases.
 */
package app.checkout.payment

import forms.FormEvent
import paymentmethod.ComposeView2
import paymentmethod.CreateParams
import selection.SavedSelection
import selection.SelectionEvent

/** A screen of the payment-method sheet. */
sealed class Screen

/** The customer's saved payment methods, the selected one, and a message or error to show. */
data class SavedMethodsScreen(
    val paymentMethods: List<ComposeView2> = emptyList(),
    val selection: SavedSelection? = null,
    val message: String? = null,
    val error: String? = null,
) : Screen()

/** What the add form holds: the new method's details once they are complete. */
data class FormState(val paymentSelection: CreateParams? = null)

/** The form that adds a payment method. */
data class FormScreen(
    val formState: FormState = FormState(),
    val error: String? = null,
    val isProcessing: Boolean = false,
    val enabled: Boolean = false,
) : Screen()

/** What the sheet's user did, handed to [PaymentViewModel.handleAction]. */
open class PaymentAction

/**
 * Only a saved-methods screen reacts to it, by taking the event's selection.
 */
class SelectionAction(val event: SelectionEvent) : PaymentAction()

/**
 * Only a form screen reacts to it; the event's params become the form state and decide whether the
 * form is enabled.
 */
class FormAction(val event: FormEvent) : PaymentAction()

/**
 * Only saved-methods screens take the message.
 */
class MessageAction(val message: String) : PaymentAction()

/** What a call to the payment service gave. */
sealed class PaymentOutcome

class PaymentSuccess(val value: Any?) : PaymentOutcome()

/**
 * Either field may be null.
 */
class PaymentFailure(val displayMessage: String?, val cause: Throwable?) : PaymentOutcome()
