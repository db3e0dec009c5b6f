// Stand-in for the payment SDK's form and button view managers (obfuscated outside code).
package stripeviews

import viewmanager.ViewManager

class AuBecsFormViewManager : ViewManager("aubecs_form")

class CardFormViewManager : ViewManager("card_form")

class StripeCardViewManager : ViewManager("card_field")

class GooglePayButtonManager : ViewManager("pay_button")
