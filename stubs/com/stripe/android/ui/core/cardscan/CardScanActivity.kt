// Stands in for the payment SDK's card-scan screen: a plain activity.
package com.stripe.android.ui.core.cardscan

open class CardScanActivity : android.app.Activity()
