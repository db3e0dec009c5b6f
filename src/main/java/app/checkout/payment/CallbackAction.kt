/*
 * Action that carries a transform from one SavedMethodsScreen to the next one.
 */
package app.checkout.payment

class CallbackAction(
    val callback: (SavedMethodsScreen) -> SavedMethodsScreen
) : PaymentAction()
