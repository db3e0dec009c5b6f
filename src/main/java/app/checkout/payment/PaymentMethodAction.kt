/*
 * Action that carries a single payment method to the view model.
 */
package app.checkout.payment

import paymentmethod.ComposeView2

class PaymentMethodAction(
    val paymentMethod: ComposeView2,
) : PaymentAction()
