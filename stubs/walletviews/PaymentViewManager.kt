// Stand-in for the payment SDK's add-to-wallet button view manager (obfuscated outside code).
package walletviews

import viewmanager.ViewManager

class PaymentViewManager : ViewManager("add_to_wallet")
